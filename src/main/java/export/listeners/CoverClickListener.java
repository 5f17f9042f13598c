package export.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter;
import cn.renletix.wjhfzj.adapter.SmartScanAdapter;
import cn.renletix.wjhfzj.bean.ExportFileEntity;

/**
 * Handles a cover click for one of two adapters, chosen by kind: 0 for the export adapter, 1 for
 * the smart scan adapter.
 */
public final class CoverClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The work is posted to the adapter's handler rather than run inline, so it runs after the
        // click has been handled.
        switch (this.kind) {
            case 0: {
                ExportFileContentAdapter adapter = (ExportFileContentAdapter) owner;
                CheckBox cbSelect = this.checkBox;
                ImageView ivPhotoCover = this.coverView;
                ExportFileEntity item = (ExportFileEntity) this.item;
                ((Handler) adapter.handlerLazy.getValue()).post(new CoverScaleRunnable(cbSelect, ivPhotoCover, adapter, item));
                break;
            }
            case 1: {
                SmartScanAdapter scanAdapter = (SmartScanAdapter) owner;
                CheckBox cbSelectFor = this.checkBox;
                ImageView ivPhotoCover = this.coverView;
                FileInfoWrap item = (FileInfoWrap) this.item;
                ((Handler) scanAdapter.handlerLazy.getValue()).post(new CoverScaleRunnable(cbSelectFor, ivPhotoCover, scanAdapter, item));
                break;
            }
        }
    }

    public final CheckBox checkBox;
    public final ImageView coverView;
    /**
     * Typed as Object so one class serves both adapters; the kind decides the cast, so kind and
     * owner must always match.
     */
    public final Object owner;
    public final Object item;
    public final int kind;

    public CoverClickListener(ExportFileContentAdapter adapter, CheckBox checkBox, ImageView imageView, ExportFileEntity item) {
        this.kind = 0;
        this.owner = adapter;
        this.checkBox = checkBox;
        this.coverView = imageView;
        this.item = item;
    }

    public CoverClickListener(SmartScanAdapter adapter, CheckBox checkBox, ImageView coverView, FileInfoWrap item) {
        this.kind = 1;
        this.owner = adapter;
        this.checkBox = checkBox;
        this.coverView = coverView;
        this.item = item;
    }
}
