/*
 * Adapts two callback interfaces, toolbar menu clicks and list item clicks from the quick adapter,
 * to static handlers on the scan fragment. One instance can be registered for both roles because
 * each callback forwards independently.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SmartScanActionListener implements Toolbar.OnMenuItemClickListener, OnItemClickListener {
    public final SmartScanFragment fragment;

    public SmartScanActionListener(SmartScanFragment smartScanFragment, int i) {
        this.fragment = smartScanFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SmartScanFragment.onScanItemClick(this.fragment, baseQuickAdapter, view, position);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return SmartScanFragment.onMenuItemClick(this.fragment, menuItem);
    }
}
