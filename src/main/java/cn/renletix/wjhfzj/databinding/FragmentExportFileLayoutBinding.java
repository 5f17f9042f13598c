/*
 * Typed holder for the six views with ids in fragment_export_file_layout, which a fragment gets
 * through the static inflate or bind methods. Every entry point ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The forms that take no component
 * pass DataBindingUtil's default one. The fields are public and final, set once by the subclass
 * constructor, so callers reach the toolbar, tabs, pager, share text and their containers directly
 * instead of through findViewById.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.renletix.wjhfzj.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base for the exported-files screen: toolbar with its menu, tabs, pager and the
 * bottom share bar.
 */
public abstract class FragmentExportFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlBottomParent;

  /**
   * This class only holds the tabs and the pager; nothing here links the tabs to the pager's
   * pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. The subclass
   * maps slots to match, so rlBottomParent, the second parameter, gets slot 5.
   */
  public FragmentExportFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RelativeLayout rlBottomParent, TabLayout tabLayout, Toolbar toolbar,
      TextView tvShare, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rlBottomParent = rlBottomParent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvShare = tvShare;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, reached through the four-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root whether or not the view is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentExportFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with a null parent, so the root's layout_ attributes are not applied until the view
    // is added to a container.
    return ViewDataBinding.<FragmentExportFileLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_layout, null, false, component);
  }

  public static FragmentExportFileLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_export_file_layout layout for this cast to hold.
    return (FragmentExportFileLayoutBinding)bind(component, view, R.layout.fragment_export_file_layout);
  }
}
