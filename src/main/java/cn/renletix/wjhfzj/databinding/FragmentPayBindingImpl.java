/*
 * Builds the fragment_pay binding. mapBindings fills a 12-entry array using a static table of
 * eleven ids. The private constructor passes slots 1 to 11 to the base class in its parameter
 * order and keeps slot 0 as the ConstraintLayout root. There are no variables or observed fields,
 * so the binding's state is only a dirty flag that construction sets and executeBindings clears.
 */
package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public class FragmentPayBindingImpl extends FragmentPayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number here is also the index the private constructor reads. Changing one without
    // the other hands a wrong view to the base class.
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_header, 2);
    sViewsWithIds.put(R.id.tv_phone, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.rl_wx_pay, 5);
    sViewsWithIds.put(R.id.cb_wxpay, 6);
    sViewsWithIds.put(R.id.rl_alipay, 7);
    sViewsWithIds.put(R.id.cb_alipay, 8);
    sViewsWithIds.put(R.id.tv_bottom_primary, 9);
    sViewsWithIds.put(R.id.iv_pay, 10);
    sViewsWithIds.put(R.id.tv_primary, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 covers the root plus the 11 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the base parameters, not slot order. The first argument is bindings[8],
    // which the table assigns to cb_alipay, so it fills cbAlipay. The second is bindings[6],
    // cb_wxpay, which fills cbWxpay. A wrong index here either throws ClassCastException or
    // silently binds a view of the same type.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.CheckBox) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        );
    // The root is bound here since the base class exposes no root field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping. setRootTag then records this binding on the root
    // for later bind calls.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves one rebind pending so executeBindings runs once and clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock so that hasPendingBindings and executeBindings see the same value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered (0 local fields), so there are no field changes to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire pass; no view is updated from data.
        mDirtyFlags = 0;
    }
  }
}
