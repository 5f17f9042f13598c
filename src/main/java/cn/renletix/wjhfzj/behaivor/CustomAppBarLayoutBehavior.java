/*
 * App bar behavior whose dragging and nested-scroll collapsing can be switched off through a
 * public flag. When the flag is false it refuses new nested scrolls and handles no touches.
 * Otherwise it defers to the default AppBarLayout behavior.
 */
package cn.renletix.wjhfzj.behaivor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Read when each nested scroll starts and on each touch event, so a change takes effect from
     * the next gesture, while a nested scroll already accepted goes on.
     */
    public boolean scrollEnabled = true;

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // When disabled, the && short-circuits, so the superclass never sees the scroll start and
        // the app bar does not collapse or expand from content scrolling.
        return this.scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Returning false when disabled leaves the touch unconsumed, so dragging the bar itself
        // does nothing.
        return this.scrollEnabled && super.onTouchEvent(parent, child, ev);
    }

}
