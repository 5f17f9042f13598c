/*
 * Hosts navigation destinations and hands the window insets its root view receives to each direct
 * child in turn, so every child gets the same insets object. The listener is installed only after
 * the base class has created the view.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.annotation.Keep;
import androidx.navigation.fragment.NavHostFragment;

@Keep
public final class DispatchInsetsNavHostFragment extends NavHostFragment {
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = viewGroup.getChildAt(i);
                    childView.dispatchApplyWindowInsets(windowInsets);
                }
            }
            // Returning the incoming insets unchanged means this listener consumes nothing itself,
            // whatever the children did with them.
            return windowInsets;
        });
    }
}
