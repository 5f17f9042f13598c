// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): own code written from the project's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

import popup.callbacks.PartShadowLongClickListener;

/** A popup shown under popupInfo.atView, its view at the top and a shadow over the rest below. */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setOnLongClickListener(new PartShadowLongClickListener(this));
    }

    @Override
    protected void addImplView(View implView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(implView, params);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo == null || popupInfo.atView == null) {
            throw new IllegalArgumentException("atView must not be null for PartShadowPopupView!");
        }
        super.show();
        if (getParent() instanceof View) {
            int[] at = new int[2];
            int[] parent = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            ((View) getParent()).getLocationInWindow(parent);
            ((FrameLayout.LayoutParams) getLayoutParams()).topMargin = at[1] - parent[1] + popupInfo.atView.getHeight();
            requestLayout();
        }
        return this;
    }
}
