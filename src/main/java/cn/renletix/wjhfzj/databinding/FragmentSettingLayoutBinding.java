/*
 * Holds the six named views of the settings layout and the static factories for its binding. The
 * three-argument and one-argument inflate overloads add DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call inflateInternal with
 * R.layout.fragment_setting_layout. bind(view) does the same for a tree that is already inflated.
 * The concrete subclass maps the tree and passes each view into the constructor, which only stores
 * them.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for the settings screen: toolbar, the three value rows and the two action rows.
 */
public abstract class FragmentSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlUserExplain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the view with id tv_app_version, which is slot 2 of the subclass map.
   */
  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDevice;

  /**
   * Filled from the view with id tv_server_account, which is slot 4 of the subclass map.
   */
  @NonNull
  public final TextView tvServerAccount;

  /**
   * Stores each view as given. The subclass supplies them from slots 6, 5, 1, 2, 3 and 4, in that
   * order, to match these parameters.
   */
  public FragmentSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCancelAccount, RelativeLayout rlUserExplain, Toolbar toolbar,
      TextView tvAppVersion, TextView tvDevice, TextView tvServerAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCancelAccount = rlCancelAccount;
    this.rlUserExplain = rlUserExplain;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvDevice = tvDevice;
    this.tvServerAccount = tvServerAccount;
  }

  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once, while false only uses root to
    // build the root view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentSettingLayoutBinding>inflateInternal(inflater, R.layout.fragment_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingLayoutBinding>inflateInternal(inflater, R.layout.fragment_setting_layout, null, false, component);
  }

  public static FragmentSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_setting_layout layout for this cast to hold.
    return (FragmentSettingLayoutBinding)bind(component, view, R.layout.fragment_setting_layout);
  }
}
