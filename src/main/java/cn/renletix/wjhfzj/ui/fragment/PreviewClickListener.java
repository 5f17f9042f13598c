/*
 * Forwards clicks on the preview screen to the fragment's previous, next or export handler, chosen
 * by the code given at construction.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class PreviewClickListener implements View.OnClickListener {
    public final int action;
    public final PreviewFragment fragment;

    public PreviewClickListener(PreviewFragment previewFragment, int action) {
        this.action = action;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PreviewFragment.onPrevClick(this.fragment, view);
                return;
            case 1:
                PreviewFragment.onNextClick(this.fragment, view);
                return;
            // Codes other than 0 and 1 all trigger export.
            default:
                PreviewFragment.onExportClick(this.fragment, view);
                return;
        }
    }
}
