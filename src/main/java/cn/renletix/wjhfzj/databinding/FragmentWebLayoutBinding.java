/*
 * Exposes the Toolbar and WebView of the fragment_web_layout layout and offers factories to
 * inflate or wrap that layout. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads pass
 * R.layout.fragment_web_layout to ViewDataBinding's inflateInternal or bind. Both fields are set
 * once, by the constructor, from the views FragmentWebLayoutBindingImpl locates.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

public abstract class FragmentWebLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount goes to the base class unchanged; the subclass passes 0.
   */
  public FragmentWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Along with the next overload, this is where the layout id for this binding is fixed.
    return ViewDataBinding.<FragmentWebLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentWebLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_layout, null, false, component);
  }

  public static FragmentWebLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_web_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from fragment_web_layout.
    return (FragmentWebLayoutBinding)bind(component, view, R.layout.fragment_web_layout);
  }
}
