/*
 * Gives typed handles to eighteen views of the fragment_mine layout: a collapsing toolbar, a
 * content frame, header and VIP images, nine row containers and five text views. The inflate
 * overloads create the layout and its binding, and the bind overloads wrap an existing view from
 * that layout. Every short overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload that takes it as Object. The view fields are set once in the constructor and
 * never reassigned.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Data-binding base for the mine tab: the user header, the VIP card and the nine rows.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * The row fields are declared in name order (Eight, Five, Four, Nine, One, and so on), not in
   * row order. Match rows by name, not by their place in this list.
   */
  @NonNull
  public final LinearLayout llBottomEight;

  @NonNull
  public final LinearLayout llBottomFive;

  @NonNull
  public final LinearLayout llBottomFour;

  @NonNull
  public final LinearLayout llBottomNine;

  @NonNull
  public final LinearLayout llBottomOne;

  @NonNull
  public final LinearLayout llBottomSeven;

  @NonNull
  public final LinearLayout llBottomSix;

  @NonNull
  public final LinearLayout llBottomThree;

  @NonNull
  public final LinearLayout llBottomTwo;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvSetting;

  /**
   * The eighteen views are positional and many share a type. For example, nine LinearLayouts sit
   * next to each other, so swapping two arguments compiles silently and binds the wrong rows. The
   * order here must match the argument list in the implementing subclass exactly.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout flContent, ImageView ivHeader,
      ImageView ivVipBg, LinearLayout llBottomEight, LinearLayout llBottomFive,
      LinearLayout llBottomFour, LinearLayout llBottomNine, LinearLayout llBottomOne,
      LinearLayout llBottomSeven, LinearLayout llBottomSix, LinearLayout llBottomThree,
      LinearLayout llBottomTwo, TextView tvOpenVip, TextView tvPhone, TextView tvPhoneDesc,
      TextView tvVipTitle, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.flContent = flContent;
    this.ivHeader = ivHeader;
    this.ivVipBg = ivVipBg;
    this.llBottomEight = llBottomEight;
    this.llBottomFive = llBottomFive;
    this.llBottomFour = llBottomFour;
    this.llBottomNine = llBottomNine;
    this.llBottomOne = llBottomOne;
    this.llBottomSeven = llBottomSeven;
    this.llBottomSix = llBottomSix;
    this.llBottomThree = llBottomThree;
    this.llBottomTwo = llBottomTwo;
    this.tvOpenVip = tvOpenVip;
    this.tvPhone = tvPhone;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvVipTitle = tvVipTitle;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false to the four-argument overload.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_mine inflation; the component overload casts the
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_mine layout for this cast to hold.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
