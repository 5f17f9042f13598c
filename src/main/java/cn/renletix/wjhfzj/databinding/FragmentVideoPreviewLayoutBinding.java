/*
 * Exposes the single VideoPlayerView of the fragment_video_preview_layout layout and the factories
 * that inflate or wrap that layout. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads pass
 * R.layout.fragment_video_preview_layout to ViewDataBinding's inflateInternal or bind. The
 * videoPlayer field is set once, by the constructor, from the view
 * FragmentVideoPreviewLayoutBindingImpl finds.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;
import cn.renletix.wjhfzj.widget.VideoPlayerView;

public abstract class FragmentVideoPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * _localFieldCount goes to the base class unchanged; the subclass passes 0 because the layout
   * observes no fields.
   */
  public FragmentVideoPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
  }

  /**
   * Inflates with a null root and attachToRoot false via the component overload, so the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of the two calls that fix which layout is inflated for this binding.
    return ViewDataBinding.<FragmentVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_preview_layout, null, false, component);
  }

  public static FragmentVideoPreviewLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_video_preview_layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_video_preview_layout.
    return (FragmentVideoPreviewLayoutBinding)bind(component, view, R.layout.fragment_video_preview_layout);
  }
}
