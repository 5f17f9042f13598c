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

    /** Holds the popup's view; a tap or long press on its shadow dismisses as popupInfo allows. */
    public FrameLayout attachPopupContainer;

    public PartShadowPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        attachPopupContainer.setOnLongClickListener(new PartShadowLongClickListener(this));
        attachPopupContainer.setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        });
        addView(attachPopupContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void addImplView(View implView) {
        attachPopupContainer.addView(implView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
