/*
 * Gives typed handles to eleven views of the fragment_pay layout: two checkboxes, two images, a
 * RecyclerView, two RelativeLayout rows, a Toolbar and three text views. Static inflate overloads
 * create the layout with its binding, and bind overloads wrap a view inflated from it earlier.
 * Short overloads supply DataBindingUtil's default component and defer to deprecated overloads
 * that call inflateInternal or bind with R.layout.fragment_pay.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for the VIP purchase screen: header, price list, pay methods and pay button.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  /**
   * cbAlipay and cbWxpay are separate CheckBoxes. Nothing in this binding links their checked
   * states.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWxpay;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlAlipay and rlWxPay are the row containers around the two checkboxes' slots in the layout,
   * mapped on their own from slots 7 and 5.
   */
  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomPrimary;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrimary;

  /**
   * The views are positional and several share a type: two CheckBoxes, two ImageViews, two
   * RelativeLayouts and three TextViews. Swapping two same-typed arguments compiles but binds the
   * wrong view.
   */
  public FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWxpay, ImageView ivHeader, ImageView ivPay,
      RecyclerView recyclerView, RelativeLayout rlAlipay, RelativeLayout rlWxPay, Toolbar toolbar,
      TextView tvBottomPrimary, TextView tvPhone, TextView tvPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWxpay = cbWxpay;
    this.ivHeader = ivHeader;
    this.ivPay = ivPay;
    this.recyclerView = recyclerView;
    this.rlAlipay = rlAlipay;
    this.rlWxPay = rlWxPay;
    this.toolbar = toolbar;
    this.tvBottomPrimary = tvBottomPrimary;
    this.tvPhone = tvPhone;
    this.tvPrimary = tvPrimary;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with null parent and attachToRoot false.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  public static FragmentPayBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_pay inflation for the cast that follows.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_pay layout for this cast to hold.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}
