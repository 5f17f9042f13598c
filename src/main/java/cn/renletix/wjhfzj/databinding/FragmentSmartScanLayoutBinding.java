/*
 * Wraps the fragment_smart_scan_layout layout, whose root is a ConstraintLayout, and exposes that
 * root as its only view. The inflate overloads funnel into bind, which performs the cast. The view
 * is never attached during inflation itself; attaching happens only afterwards, and only when the
 * caller asks for it.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.renletix.wjhfzj.R;

public final class FragmentSmartScanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSmartScanLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the parent only supplies layout parameters;
    // the view is then added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_smart_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartScanLayoutBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument rather than failing later inside the cast or
    // the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; any other view type makes this cast throw a
    // ClassCastException.
    return new FragmentSmartScanLayoutBinding((ConstraintLayout) rootView);
  }
}
