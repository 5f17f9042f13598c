package cn.renletix.wjhfzj.ui.fragment;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import x1.c_2;

/**
 * Serves both toolbar menu clicks and adapter item clicks for the same fragment.
 */
public final class SmartScanActionListener implements Toolbar.OnMenuItemClickListener, c_2 {
    public final SmartScanFragment fragment;

    /**
     * The int argument is ignored; one instance handles both callback kinds.
     */
    public SmartScanActionListener(SmartScanFragment smartScanFragment, int i) {
        this.fragment = smartScanFragment;
    }

    @Override // x1.c_2
    public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SmartScanFragment.onScanItemClick(this.fragment, baseQuickAdapter, view, i);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return SmartScanFragment.onMenuItemClick(this.fragment, menuItem);
    }
}
