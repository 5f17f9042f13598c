/*
 * Typed holder for the views of fragment_export_file_content_layout. Every static inflate and bind
 * method ends in ViewDataBinding.inflateInternal or bind with this layout's id. The short forms
 * fill in DataBindingUtil's default component before delegating. The object returned is the
 * concrete subclass, which has already filled recyclerView.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.renletix.wjhfzj.R;

/**
 * Data-binding base for one exported-files page: a single list.
 */
public abstract class FragmentExportFileContentLayoutBinding extends ViewDataBinding {
  /**
   * Set once from mapped slot 1. It stays non-null as long as the layout keeps a view with the id
   * recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentExportFileContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component form, passing the process-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentExportFileContentLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_content_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExportFileContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root's layout_ attributes from the XML are dropped by the
    // inflater.
    return ViewDataBinding.<FragmentExportFileContentLayoutBinding>inflateInternal(inflater, R.layout.fragment_export_file_content_layout, null, false, component);
  }

  public static FragmentExportFileContentLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportFileContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_export_file_content_layout layout for this cast to hold.
    return (FragmentExportFileContentLayoutBinding)bind(component, view, R.layout.fragment_export_file_content_layout);
  }
}
