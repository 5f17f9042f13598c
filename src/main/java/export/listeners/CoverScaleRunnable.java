package export.listeners;

import android.widget.CheckBox;
import android.widget.ImageView;

import anim.ViewAnimations;
import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter;
import cn.renletix.wjhfzj.bean.ExportFileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Scales the cover to match the checkbox and then reports the check state; kind 0 serves the
 * export adapter (the smart scan adapter scales its covers inline).
 */
public final class CoverScaleRunnable implements Runnable {
    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                CheckBox cbSelect = this.checkBox;
                ImageView ivPhotoCover = this.coverView;
                ExportFileContentAdapter exportAdapter = (ExportFileContentAdapter) this.owner;
                ExportFileEntity item = (ExportFileEntity) this.item;
                // The cover is shown enlarged while the item is checked.
                float scale = cbSelect.isChecked() ? 1.2F : 1.0F;
                ViewAnimations.scaleTo(ivPhotoCover, scale, scale);

                // The listener is optional; the scale runs even when none is set.
                Function2<Integer, Boolean, Unit> checkListener = exportAdapter.getCheckListener();
                if (checkListener != null) {
                    checkListener.invoke(exportAdapter.getItemPosition(item), cbSelect.isChecked());
                }
                break;
            }
        }
    }

    public final CheckBox checkBox;
    public final ImageView coverView;
    /**
     * Owner and item are cast by kind, so each constructor fixes the kind that matches its
     * argument types.
     */
    public final Object owner;
    public final Object item;
    public final int kind;

    public CoverScaleRunnable(CheckBox checkBox, ImageView imageView, ExportFileContentAdapter adapter, ExportFileEntity item) {
        this.kind = 0;
        this.checkBox = checkBox;
        this.coverView = imageView;
        this.owner = adapter;
        this.item = item;
    }
}
