/*
 * Builds the fragment_mine binding. A static table gives eighteen view ids slots 1 to 18,
 * mapBindings walks the tree into a 19-entry array, and the private constructor hands each slot to
 * the matching base parameter. It keeps slot 0 as a CoordinatorLayout root. Without variables or
 * observed fields, the binding tracks only a dirty flag: invalidateAll sets it at the end of
 * construction, hasPendingBindings reads it and executeBindings clears it.
 */
package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Every slot here must agree with the index the private constructor reads. Renumbering one
    // entry means changing its bindings[] index too.
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.collapsing_toolbar, 1);
    sViewsWithIds.put(R.id.fl_content, 2);
    sViewsWithIds.put(R.id.iv_header, 3);
    sViewsWithIds.put(R.id.tv_phone, 4);
    sViewsWithIds.put(R.id.tv_phone_desc, 5);
    sViewsWithIds.put(R.id.iv_vip_bg, 6);
    sViewsWithIds.put(R.id.tv_vip_title, 7);
    sViewsWithIds.put(R.id.tv_open_vip, 8);
    sViewsWithIds.put(R.id.ll_bottom_one, 9);
    sViewsWithIds.put(R.id.ll_bottom_two, 10);
    sViewsWithIds.put(R.id.ll_bottom_three, 11);
    sViewsWithIds.put(R.id.ll_bottom_four, 12);
    sViewsWithIds.put(R.id.ll_bottom_five, 13);
    sViewsWithIds.put(R.id.ll_bottom_six, 14);
    sViewsWithIds.put(R.id.ll_bottom_seven, 15);
    sViewsWithIds.put(R.id.ll_bottom_eight, 16);
    sViewsWithIds.put(R.id.ll_bottom_nine, 17);
    sViewsWithIds.put(R.id.tv_setting, 18);
  }

  /**
   * Held locally because the base class has no root field. It is cast as a CoordinatorLayout, so
   * the layout's root must be that type.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  /**
   * All bits start set; the constructor's invalidateAll then narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 covers the root plus the 18 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order is the base constructor's, not slot order. For example, the fifth
    // argument is bindings[16], which the table assigns to ll_bottom_eight, so it fills
    // llBottomEight. The ninth argument is bindings[9], ll_bottom_one, which fills llBottomOne.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        );
    // The root is bound here since the base class exposes no root field.
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag once mapping has used it. setRootTag then stores this binding on the
    // root so bind can find it again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one pass pending. hasPendingBindings stays true until executeBindings clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The instance lock keeps the flag consistent between this write and the reads in other
        // methods.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero only between invalidateAll and the following executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is assigned; the call returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields given to the base class, no observable can call this for a real
    // change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The only work is marking the binding clean; no view receives a value.
        mDirtyFlags = 0;
    }
  }
}
