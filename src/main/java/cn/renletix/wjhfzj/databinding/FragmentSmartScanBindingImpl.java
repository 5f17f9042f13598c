/*
 * Concrete binding for fragment_smart_scan: it finds every view with an id in a single pass over
 * the inflated tree and hands the views to FragmentSmartScanBinding. The layout has no variables
 * or observed fields, so the only state is a dirty flag. The flag is raised at construction and by
 * invalidateAll. executeBindings clears it, and hasPendingBindings reports it.
 */
package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public class FragmentSmartScanBindingImpl extends FragmentSmartScanBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 to 23 and mapBindings is asked for 24 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.scan_file_wave_view, 4);
    sViewsWithIds.put(R.id.tv_smart_scan_file_count, 5);
    sViewsWithIds.put(R.id.ll_tab_parent, 6);
    sViewsWithIds.put(R.id.fl_item, 7);
    sViewsWithIds.put(R.id.iv_item, 8);
    sViewsWithIds.put(R.id.tv_item, 9);
    sViewsWithIds.put(R.id.fl_item_one, 10);
    sViewsWithIds.put(R.id.iv_item_one, 11);
    sViewsWithIds.put(R.id.tv_item_one, 12);
    sViewsWithIds.put(R.id.fl_item_two, 13);
    sViewsWithIds.put(R.id.iv_item_two, 14);
    sViewsWithIds.put(R.id.tv_item_two, 15);
    sViewsWithIds.put(R.id.fl_item_three, 16);
    sViewsWithIds.put(R.id.iv_item_three, 17);
    sViewsWithIds.put(R.id.tv_item_three, 18);
    sViewsWithIds.put(R.id.fl_item_four, 19);
    sViewsWithIds.put(R.id.smart_scan_recycler_view, 20);
    sViewsWithIds.put(R.id.rl_bottom_parent, 21);
    sViewsWithIds.put(R.id.tv_export, 22);
    sViewsWithIds.put(R.id.nav_bar_scrim, 23);
  }

  /**
   * Nonzero means a rebind is pending. The field starts at -1 and the constructor's call to
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSmartScanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root once and fills a 24-element array using
    // sViewsWithIds. The private constructor then casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentSmartScanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor, not the slot numbers. For example,
    // coordinator takes slot 0 (the root) and flItemFour takes slot 19. A view's type in the
    // layout must match its cast here, or construction fails with a ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[23]
        , (android.widget.RelativeLayout) bindings[21]
        , (cn.renletix.wjhfzj.widget.ScanFileWaveView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the plain tag on the root view now that mapping is done.
    this.coordinator.setTag(null);
    // Attaches this binding to the root view so later lookups on that view find it.
    setRootTag(root);
    // Marks the binding dirty and requests a first rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the instance lock so that a read in hasPendingBindings on another thread
        // sees either the old value or 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked here, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions are bound in this layout, so executing bindings only clears the dirty
        // flag, and hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
}
