/*
 * Sizes a scrim view to the bottom system window inset and keeps its elevation equal to a
 * BottomAppBar. layoutDependsOn accepts BottomAppBar dependencies and copies their elevation right
 * away, and onDependentViewChanged copies it again on each change. onLayoutChild installs an
 * insets listener on the child. onApplyWindowInsets sets the child's height to the bottom inset
 * and asks for a new layout.
 */
package cn.renletix.wjhfzj.behaivor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;

import logging.LogKt;

import kotlin.jvm.internal.Intrinsics;

import insets.InsetsListener;

@Keep
public final class NavigationBarScrimBehavior extends CoordinatorLayout.Behavior<View> {
    public NavigationBarScrimBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        if (dependency instanceof BottomAppBar) {
            // The elevation is copied here as well, so the scrim matches before any
            // dependent-change callback arrives.
            child.setElevation(((BottomAppBar) dependency).getElevation());
            return true;
        }
        return false;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(insets, "insets");
        LogKt.log(Intrinsics.stringPlus("NavigationBarScrimBehavior ", insets.getSystemWindowInsetBottom()), null, false, 6);
        // For example, a 48 px bottom inset makes the scrim 48 px tall, and an inset of 0
        // collapses it to no height.
        child.getLayoutParams().height = insets.getSystemWindowInsetBottom();
        child.requestLayout();
        // The insets are returned unchanged, so the same insets are passed on unconsumed.
        return insets;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        child.setElevation(dependency.getElevation());
        // Returns false because only elevation changes here, not the child's size or position.
        return false;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        // The listener is set again on every layout pass and replaces any earlier one. Returning
        // false lets CoordinatorLayout lay out the child itself.
        child.setOnApplyWindowInsetsListener(InsetsListener.INSTANCE);
        return false;
    }
}
