/*
 * Routes clicks on the file screen to static navigation handlers on the owning fragment. Codes 0
 * to 3 choose one of four export-file routes, and every other code goes to the smart-scan route.
 * Each view gets its own listener instance carrying its code.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

public final class FileClickListener implements View.OnClickListener {
    public final int action;
    public final FileFragment fragment;

    public FileClickListener(FileFragment fileFragment, int action) {
        this.action = action;
        this.fragment = fileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FileFragment.navigateToExportFile0(this.fragment, view);
                return;
            case 1:
                FileFragment.navigateToExportFile1(this.fragment, view);
                return;
            case 2:
                FileFragment.navigateToExportFile2(this.fragment, view);
                return;
            case 3:
                FileFragment.navigateToExportFile3(this.fragment, view);
                return;
            // Codes 4 and above, and negative codes, all take this branch.
            default:
                FileFragment.navigateToSmartScan(this.fragment, view);
                return;
        }
    }
}
