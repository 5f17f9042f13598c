/*
 * Builds the fragment_login binding. mapBindings fills a four-slot array, the private constructor
 * gives slots 1 to 3 to the base class as typed views and keeps slot 0 as the ConstraintLayout
 * root. With no variables or observed fields, the binding's only state is the dirty flag, which
 * the constructor sets through invalidateAll and executeBindings clears.
 */
package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.btn_wx_login, 1);
    sViewsWithIds.put(R.id.cb_primary, 2);
    sViewsWithIds.put(R.id.tv_primary, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 covers the root plus the 3 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 holds btn_wx_login and becomes btnWxLogin, slot 2 holds cb_primary and becomes
    // cbPrimary, and slot 3 holds tv_primary and becomes tvPrimary. The casts fail at construction
    // if the layout's view types change.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.CheckBox) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root is bound here since the base class exposes no root field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared first. setRootTag then ties this binding to the root view for later
    // lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The constructor leaves one rebind pending. The flag stays 0x1 until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id and value while keeping nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables were registered (0 local fields), so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The pass writes no views; it only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
}
