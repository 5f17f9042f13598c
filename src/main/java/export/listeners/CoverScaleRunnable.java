package export.listeners;

import android.widget.CheckBox;
import android.widget.ImageView;

import anim.ViewAnimations;
import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter;
import cn.renletix.wjhfzj.adapter.SmartScanAdapter;
import cn.renletix.wjhfzj.bean.ExportFileEntity;

import functions.BinaryFunction;

/**
 * Scales the cover to match the checkbox and then reports the check state; kind 0 serves the
 * export adapter and kind 1 the smart scan adapter.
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
                float s = cbSelect.isChecked() ? 1.2F : 1.0F;
                ViewAnimations.scaleTo(ivPhotoCover, s, s, 0L, 4);

                // The listener is optional; the scale runs even when none is set.
                BinaryFunction checkListener = exportAdapter.checkListener;
                if (checkListener != null) {
                    checkListener.invoke(exportAdapter.j(item), cbSelect.isChecked());
                    break;
                }
                break;
            }
            case 1: {
                CheckBox cbSelect = this.checkBox;
                ImageView imageView = this.coverView;
                SmartScanAdapter adapter = (SmartScanAdapter) this.owner;
                FileInfoWrap item = (FileInfoWrap) this.item;
                // Same rule as kind 0: 1.2 when checked, 1.0 otherwise.
                float s3 = cbSelect.isChecked() ? 1.2F : 1.0F;
                ViewAnimations.scaleTo(imageView, s3, s3, 0L, 4);
                BinaryFunction itemChecked = adapter.checkListener;
                if (itemChecked != null) {
                    itemChecked.invoke(adapter.j(item), cbSelect.isChecked());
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

    public CoverScaleRunnable(CheckBox checkBox1, ImageView imageView, ExportFileContentAdapter adapter1, ExportFileEntity item) {
        this.kind = 0;
        this.checkBox = checkBox1;
        this.coverView = imageView;
        this.owner = adapter1;
        this.item = item;
    }

    public CoverScaleRunnable(CheckBox checkBox3, ImageView coverView, SmartScanAdapter owner, FileInfoWrap item) {
        this.kind = 1;
        this.checkBox = checkBox3;
        this.coverView = coverView;
        this.owner = owner;
        this.item = item;
    }
}
