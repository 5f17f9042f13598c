/*
 * Turns a tap on an export item's cover into deferred work. The listener captures the adapter,
 * checkbox, cover image and item. On click it posts a CoverScaleRunnable to the adapter's handler,
 * which scales the cover and reports the check state.
 */
package export.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter;
import cn.renletix.wjhfzj.bean.ExportFileEntity;

/**
 * Handles a cover click for the export adapter (kind 0). The smart scan adapter checks its covers
 * inline, so it has no kind here.
 */
public final class CoverClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExportFileContentAdapter adapter = (ExportFileContentAdapter) owner;
                CheckBox cbSelect = this.checkBox;
                ImageView ivPhotoCover = this.coverView;
                ExportFileEntity item = (ExportFileEntity) this.item;
                // Posting queues the work on the adapter's handler instead of running it inside
                // the click, so the checkbox state is read when the runnable runs.
                adapter.getMHandler().post(new CoverScaleRunnable(cbSelect, ivPhotoCover, adapter, item));
                break;
            }
        }
    }

    public final CheckBox checkBox;
    public final ImageView coverView;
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
}
