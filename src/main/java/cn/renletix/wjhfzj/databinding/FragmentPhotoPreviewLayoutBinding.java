/*
 * Holds the one view of the photo page layout and offers the static ways to get a binding for it.
 * Each inflate overload ends in inflateInternal with R.layout.fragment_photo_preview_layout. The
 * shorter overloads supply DataBindingUtil's default component, and where no parent is given they
 * pass a null parent with attachToRoot false. bind wraps a view tree already inflated from that
 * layout, and the concrete subclass fills photoView from the tree it maps.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for one photo page of the preview pager.
 */
public abstract class FragmentPhotoPreviewLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view with id photo_view.
   */
  @NonNull
  public final ImageView photoView;

  public FragmentPhotoPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one, so its layout_ attributes
    // take no effect until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentPhotoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_preview_layout, null, false, component);
  }

  public static FragmentPhotoPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_photo_preview_layout layout for this cast to hold.
    return (FragmentPhotoPreviewLayoutBinding)bind(component, view, R.layout.fragment_photo_preview_layout);
  }
}
