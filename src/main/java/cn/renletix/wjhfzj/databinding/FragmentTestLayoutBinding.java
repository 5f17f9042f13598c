/*
 * Wraps the fragment_test_layout layout and exposes only its ConstraintLayout root. Both inflate
 * forms inflate without attaching, add the view to the parent when the caller asks, and then pass
 * it to bind. bind rejects a null view and casts the root.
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

public final class FragmentTestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTestLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached to it separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestLayoutBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not the ConstraintLayout root of this layout.
    return new FragmentTestLayoutBinding((ConstraintLayout) rootView);
  }
}
