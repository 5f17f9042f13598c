/*
 * Maps clicks on the scan screen's back, export, filter and reset controls to static handlers on
 * the owning fragment. Codes 2 to 5 each open one filter: document type, duration, file size or
 * sort order.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.View;

// Click listener for SmartScan
public final class SmartScanClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; each control needs a listener built with its own code.
     */
    public final int action;
    public final SmartScanFragment fragment;

    public SmartScanClickListener(SmartScanFragment smartScanFragment, int action) {
        this.action = action;
        this.fragment = smartScanFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SmartScanFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                SmartScanFragment.onExportClick(this.fragment, view);
                return;
            case 2:
                SmartScanFragment.onDocFilterClick(this.fragment, view);
                return;
            case 3:
                SmartScanFragment.onDurationFilterClick(this.fragment, view);
                return;
            case 4:
                SmartScanFragment.onFileSizeFilterClick(this.fragment, view);
                return;
            case 5:
                SmartScanFragment.onSortFilterClick(this.fragment, view);
                return;
            // Codes 6 and above, and negatives, all reset the filters.
            default:
                SmartScanFragment.onResetClick(this.fragment, view);
                return;
        }
    }
}
