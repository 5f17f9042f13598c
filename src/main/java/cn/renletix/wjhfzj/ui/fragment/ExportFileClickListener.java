/*
 * Routes clicks on the export-file screen to one of three static handlers on the owning fragment.
 * The action code is fixed when the listener is built, and the fragment field supplies the
 * handler's target.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class ExportFileClickListener implements View.OnClickListener {
    public final int action;
    public final ExportFileFragment fragment;

    public ExportFileClickListener(ExportFileFragment exportFileFragment, int action) {
        this.action = action;
        this.fragment = exportFileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ExportFileFragment.onSelectAllClick(this.fragment, view);
                return;
            case 1:
                ExportFileFragment.onNavigationClick(this.fragment, view);
                return;
            // Any code other than 0 or 1 lands here, so an unexpected code still opens sharing
            // instead of failing.
            default:
                ExportFileFragment.onShareClick(this.fragment, view);
                return;
        }
    }
}
