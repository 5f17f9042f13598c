/*
 * Holds the eight named views of the preview layout and the static factories that produce a
 * binding for it. The inflate overloads funnel into inflateInternal with
 * R.layout.fragment_preview_layout. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent pass null and false.
 * bind(view) maps an already inflated tree of that layout, and the concrete subclass supplies each
 * final field from its mapped slot in the constructor.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for the preview screen: status-bar scrim, toolbar with its menu, pager,
 * previous/next arrows, watermark and the bottom export bar.
 */
public abstract class FragmentPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottomParent;

  @NonNull
  public final ImageView ivLeftSlide;

  @NonNull
  public final ImageView ivRightSlide;

  @NonNull
  public final ImageView ivWaterMark;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View navBarScrim;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExport;

  /**
   * Filled from slot 1 of the subclass's map, the first named view in the layout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters arrive in field-name order, flBottomParent first and viewPager last, and the
   * subclass reorders its slots to match. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public FragmentPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottomParent, ImageView ivLeftSlide, ImageView ivRightSlide,
      ImageView ivWaterMark, View navBarScrim, Toolbar toolbar, TextView tvExport,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomParent = flBottomParent;
    this.ivLeftSlide = ivLeftSlide;
    this.ivRightSlide = ivRightSlide;
    this.ivWaterMark = ivWaterMark;
    this.navBarScrim = navBarScrim;
    this.toolbar = toolbar;
    this.tvExport = tvExport;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached, and the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_preview_layout, null, false, component);
  }

  public static FragmentPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_preview_layout layout for this cast to hold.
    return (FragmentPreviewLayoutBinding)bind(component, view, R.layout.fragment_preview_layout);
  }
}
