/*
 * Ties a child view to an AppBarLayout sibling, logging each dependency change and, through an
 * offset listener registered once, the app bar's vertical offset and total scroll range. Only
 * AppBarLayout siblings count as dependencies. None of the methods moves or resizes the child;
 * they only log and register the listener.
 */
package cn.renletix.wjhfzj.behaivor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import logging.LogKt;

import kotlin.jvm.internal.Intrinsics;

import appbar.OffsetChangedListener;

@Keep
public final class SmartScanViewBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Set on the first AppBarLayout change and never cleared in this class, so at most one offset
     * listener is registered per behavior instance.
     */
    private boolean offsetListenerAdded;

    public SmartScanViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * The scroll range comes from dependency cast to AppBarLayout rather than from the
     * appBarLayout parameter, so dependency must really be an AppBarLayout or the cast throws.
     */
    private static final void logOffset(View dependency, AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkNotNullParameter(dependency, "$dependency");
        LogKt.log("AppBarLayout verticalOffset=" + verticalOffset + " scrollRange=" + ((AppBarLayout) dependency).getTotalScrollRange(),
                null, false, 6);
    }

    /**
     * Public static entry point that only forwards its three arguments to logOffset.
     */
    public static void logOffsetChanged(View view, AppBarLayout appBarLayout, int verticalOffset) {
        logOffset(view, appBarLayout, verticalOffset);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        return dependency instanceof AppBarLayout;
    }

    /**
     * The offset listener is added on the first call only, so listeners and log lines do not
     * accumulate as the dependency changes.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // This check guards the cast below, although layoutDependsOn already lets only
        // AppBarLayout dependencies reach this method.
        if (dependency instanceof AppBarLayout) {
            LogKt.log("AppBarLayout onDependentViewChanged", null, false, 6);
            if (offsetListenerAdded) return true;
            offsetListenerAdded = true;
            ((AppBarLayout) dependency).addOnOffsetChangedListener(new OffsetChangedListener(dependency));
        }
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Adds nothing beyond the default handling, and offsetListenerAdded stays true after the
        // dependency is removed.
        super.onDependentViewRemoved(parent, child, dependency);
    }
}
