// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import popup.callbacks.LoadingPopupUpdater;

/** A centered spinner with an optional title. */
public class LoadingPopupView extends CenterPopupView {
    /** True until the first title update, which is shown without a transition. */
    public boolean first = true;
    public CharSequence title;
    public TextView tv_title;
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (bindLayoutId != 0) return super.createImplView();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        tv_title = new TextView(getContext());
        layout.addView(tv_title);
        return layout;
    }

    @Override
    protected void onCreate() {
        if (tv_title != null) post(new LoadingPopupUpdater(this));
    }
}
