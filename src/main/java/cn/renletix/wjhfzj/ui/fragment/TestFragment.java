/*
 * A navigation fragment whose only behaviour is inflating a fixed test layout.
 */
package cn.renletix.wjhfzj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renletix.wjhfzj.R;

public final class TestFragment extends BaseNavigationFragment {
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_test_layout, viewGroup, false);
    }
}
