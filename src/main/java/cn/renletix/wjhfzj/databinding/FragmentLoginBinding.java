/*
 * Gives typed handles to a button, a checkbox and a text view from the fragment_login layout.
 * Static inflate and bind factories either inflate that layout or wrap one that was already
 * inflated. The short overloads supply DataBindingUtil's default component and delegate to
 * deprecated overloads that take it as Object, and those overloads call the library's
 * inflateInternal or bind with R.layout.fragment_login.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for the login screen: the WeChat login button and the agreement check.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWxLogin;

  @NonNull
  public final CheckBox cbPrimary;

  @NonNull
  public final TextView tvPrimary;

  /**
   * The three views are passed in by position. Swapping two arguments of the same type would
   * compile and bind the wrong views, though here each type appears only once.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWxLogin, CheckBox cbPrimary, TextView tvPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWxLogin = btnWxLogin;
    this.cbPrimary = cbPrimary;
    this.tvPrimary = tvPrimary;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with null parent and attachToRoot false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The view passed in must be the root of a fragment_login inflation for the cast in the next
    // overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_login layout for this cast to hold.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
