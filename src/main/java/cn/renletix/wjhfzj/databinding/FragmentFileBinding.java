/*
 * Typed holder for the ten views with ids in fragment_file. The static inflate and bind methods
 * all end in ViewDataBinding.inflateInternal or bind with this layout's id, and the forms without
 * a component first pass DataBindingUtil's default one. The constructor fills public final fields
 * once, so a fragment writes the four count texts and reaches the banner card and image tiles
 * through these fields. Which tile image goes with which count is decided by the layout and by the
 * code that sets them, not here.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.renletix.wjhfzj.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for the file tab: the deep-scan banner and the four exported-file tiles with
 * their counts.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {
  /**
   * The banner card sits apart from the tiles and has a field of its own, so code can reach it
   * directly.
   */
  @NonNull
  public final MaterialCardView cardBannerParent;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The images are named by position, One to Four, while the counts are named by file type;
   * nothing in this class ties one to the other.
   */
  @NonNull
  public final ImageView ivItemFour;

  @NonNull
  public final ImageView ivItemOne;

  @NonNull
  public final ImageView ivItemThree;

  @NonNull
  public final ImageView ivItemTwo;

  /**
   * Each count field is a plain TextView, so any formatting of the number is done by whoever sets
   * the text.
   */
  @NonNull
  public final TextView tvAudioFileNum;

  @NonNull
  public final TextView tvDocFileNum;

  @NonNull
  public final TextView tvPhotoFileNum;

  @NonNull
  public final TextView tvVideoFileNum;

  /**
   * Parameters follow alphabetical field order, from cardBannerParent first to tvVideoFileNum
   * last. A subclass must pass its view slots in exactly this order, or views are cast to the
   * wrong fields.
   */
  public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBannerParent, FrameLayout flContent, ImageView ivItemFour,
      ImageView ivItemOne, ImageView ivItemThree, ImageView ivItemTwo, TextView tvAudioFileNum,
      TextView tvDocFileNum, TextView tvPhotoFileNum, TextView tvVideoFileNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBannerParent = cardBannerParent;
    this.flContent = flContent;
    this.ivItemFour = ivItemFour;
    this.ivItemOne = ivItemOne;
    this.ivItemThree = ivItemThree;
    this.ivItemTwo = ivItemTwo;
    this.tvAudioFileNum = tvAudioFileNum;
    this.tvDocFileNum = tvDocFileNum;
    this.tvPhotoFileNum = tvPhotoFileNum;
    this.tvVideoFileNum = tvVideoFileNum;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, reached through the four-argument inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated root its layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the tag check both use this layout's id, so the result is always this type.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes from the XML are dropped by the inflater.
    return ViewDataBinding.<FragmentFileBinding>inflateInternal(inflater, R.layout.fragment_file, null, false, component);
  }

  public static FragmentFileBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; it does not inflate the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_file layout for this cast to hold.
    return (FragmentFileBinding)bind(component, view, R.layout.fragment_file);
  }
}
