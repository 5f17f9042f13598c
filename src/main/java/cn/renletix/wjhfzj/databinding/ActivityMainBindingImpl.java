package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

/**
 * No bound expressions; the dirty flag only governs the initial rebind.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * There are no included layouts, so mapBindings resolves only the ids listed below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout; slot 0 is the root, found by its layout tag.
    sViewsWithIds.put(R.id.bottom_navigation, 1);
  }

  /**
   * The flag starts at -1, with all bits set, so the binding counts as dirty even before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 covers the root plus the mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These casts must match the view classes in activity_main; if a widget class changes,
    // construction fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root is exposed as constraintRoot; its layout tag is cleared before the binding tag is set.
    this.constraintRoot.setTag(null);
    // This tags the root with the binding, so a later lookup on the same view finds it.
    setRootTag(root);
    // Makes hasPendingBindings true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag that hasPendingBindings and executeBindings also read and write; a
    // long write is not atomic in Java without a lock or volatile.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // This schedules a rebind instead of running it, so several invalidations collapse into one.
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
    // Always reports success even for unknown variable ids.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, a change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag; the views are left as inflated.
        mDirtyFlags = 0;
    }
  }
}
