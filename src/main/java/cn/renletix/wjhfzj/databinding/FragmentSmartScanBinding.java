/*
 * Gives typed, non-null references to every view with an id in the fragment_smart_scan layout,
 * plus static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil's default component and calls
 * the matching overload that takes one. Inflation always ends in ViewDataBinding.inflateInternal,
 * and wrapping always ends in ViewDataBinding's bind, both keyed by R.layout.fragment_smart_scan.
 * The fields are filled once, by the constructor, from the view array that
 * FragmentSmartScanBindingImpl builds.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.renletix.wjhfzj.R;
import cn.renletix.wjhfzj.widget.ScanFileWaveView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentSmartScanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout flItem;

  /**
   * Five FrameLayouts are exposed but only four ImageView and four TextView item fields, so
   * flItemFour has no icon or label field of its own here.
   */
  @NonNull
  public final FrameLayout flItemFour;

  @NonNull
  public final FrameLayout flItemOne;

  @NonNull
  public final FrameLayout flItemThree;

  @NonNull
  public final FrameLayout flItemTwo;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivItemOne;

  @NonNull
  public final ImageView ivItemThree;

  @NonNull
  public final ImageView ivItemTwo;

  @NonNull
  public final LinearLayout llTabParent;

  @NonNull
  public final View navBarScrim;

  @NonNull
  public final RelativeLayout rlBottomParent;

  @NonNull
  public final ScanFileWaveView scanFileWaveView;

  @NonNull
  public final RecyclerView smartScanRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemOne;

  @NonNull
  public final TextView tvItemThree;

  @NonNull
  public final TextView tvItemTwo;

  @NonNull
  public final TextView tvSmartScanFileCount;

  /**
   * Stores the views exactly as the subclass located them; _localFieldCount goes to the base class
   * as the number of observed local fields, which FragmentSmartScanBindingImpl passes as 0.
   */
  public FragmentSmartScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, FrameLayout flItem, FrameLayout flItemFour,
      FrameLayout flItemOne, FrameLayout flItemThree, FrameLayout flItemTwo, ImageView ivItem,
      ImageView ivItemOne, ImageView ivItemThree, ImageView ivItemTwo, LinearLayout llTabParent,
      View navBarScrim, RelativeLayout rlBottomParent, ScanFileWaveView scanFileWaveView,
      RecyclerView smartScanRecyclerView, Toolbar toolbar, TextView tvExport, TextView tvItem,
      TextView tvItemOne, TextView tvItemThree, TextView tvItemTwo, TextView tvSmartScanFileCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.flItem = flItem;
    this.flItemFour = flItemFour;
    this.flItemOne = flItemOne;
    this.flItemThree = flItemThree;
    this.flItemTwo = flItemTwo;
    this.ivItem = ivItem;
    this.ivItemOne = ivItemOne;
    this.ivItemThree = ivItemThree;
    this.ivItemTwo = ivItemTwo;
    this.llTabParent = llTabParent;
    this.navBarScrim = navBarScrim;
    this.rlBottomParent = rlBottomParent;
    this.scanFileWaveView = scanFileWaveView;
    this.smartScanRecyclerView = smartScanRecyclerView;
    this.toolbar = toolbar;
    this.tvExport = tvExport;
    this.tvItem = tvItem;
    this.tvItemOne = tvItemOne;
    this.tvItemThree = tvItemThree;
    this.tvItemTwo = tvItemTwo;
    this.tvSmartScanFileCount = tvSmartScanFileCount;
  }

  /**
   * Inflates with no parent: this goes through the component overload below, which passes a null
   * root and attachToRoot false, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentSmartScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is still passed on, so it can shape the layout parameters of
   * the inflated view without the view being added to it.
   */
  @NonNull
  public static FragmentSmartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking inflate overloads hand R.layout.fragment_smart_scan to inflateInternal,
   * so changing the layout used means changing these two calls and the bind call together.
   */
  @NonNull
  @Deprecated
  public static FragmentSmartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartScanBinding>inflateInternal(inflater, R.layout.fragment_smart_scan, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentSmartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmartScanBinding>inflateInternal(inflater, R.layout.fragment_smart_scan, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_smart_scan, using the default component.
   */
  public static FragmentSmartScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding's bind returning the binding class for
   * R.layout.fragment_smart_scan, so the view passed in must come from that layout.
   */
  @Deprecated
  public static FragmentSmartScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSmartScanBinding)bind(component, view, R.layout.fragment_smart_scan);
  }
}
