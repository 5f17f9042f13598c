/*
 * Concrete binding for fragment_video_preview_layout: a single pass over the view tree fills a
 * two-slot array, with the root in slot 0 and the video player in slot 1. The root is kept
 * privately and the player goes to the superclass. A dirty flag, raised at construction and by
 * invalidateAll, is cleared by executeBindings, because the layout binds no expressions.
 */
package cn.renletix.wjhfzj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public class FragmentVideoPreviewLayoutBindingImpl extends FragmentVideoPreviewLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The only view id, video_player, takes slot 1; slot 0 is kept for the root, so the array has
    // 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 1);
  }

  /**
   * The root ConstraintLayout. It is only held privately, because the root has no id to become a
   * public field.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentVideoPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 2 slots: the root plus the one view with an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentVideoPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (cn.renletix.wjhfzj.widget.VideoPlayerView) bindings[1]
        );
    // The root in slot 0 must be a ConstraintLayout or this cast throws; its tag is cleared once
    // mapping is done.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and requests a rebind, which executeBindings then clears to 0.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no bound expressions, executing bindings only resets the flag, so
        // hasPendingBindings turns false.
        mDirtyFlags = 0;
    }
  }
}
