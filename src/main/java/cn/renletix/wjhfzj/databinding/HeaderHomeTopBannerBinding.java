/*
 * Wraps the header_home_top_banner layout and exposes its ConstraintLayout root and three
 * MaterialCardViews. The inflate forms inflate without attaching, add the view to the parent when
 * asked, and then call bind. bind looks up each card by id and stops at the first one it cannot
 * find. If all three are found it builds the binding; otherwise it throws with the resource name
 * of the missing id.
 */
package cn.renletix.wjhfzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renletix.wjhfzj.R;

import com.google.android.material.card.MaterialCardView;

public final class HeaderHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBannerParent;

  @NonNull
  public final MaterialCardView cardDocRecover;

  @NonNull
  public final MaterialCardView cardVideoRecover;

  private HeaderHomeTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardBannerParent, @NonNull MaterialCardView cardDocRecover,
      @NonNull MaterialCardView cardVideoRecover) {
    this.rootView = rootView;
    this.cardBannerParent = cardBannerParent;
    this.cardDocRecover = cardDocRecover;
    this.cardVideoRecover = cardVideoRecover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.header_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeTopBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a failed lookup it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the return and falling
    // through to the exception below. For example, if card_doc_recover is absent, id is left as
    // that id and the message names it.
    missingId: {
      id = R.id.card_banner_parent;
      MaterialCardView cardBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerParent == null) {
        break missingId;
      }

      id = R.id.card_doc_recover;
      MaterialCardView cardDocRecover = ViewBindings.findChildViewById(rootView, id);
      if (cardDocRecover == null) {
        break missingId;
      }

      id = R.id.card_video_recover;
      MaterialCardView cardVideoRecover = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoRecover == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, even when all three cards are
      // present.
      return new HeaderHomeTopBannerBinding((ConstraintLayout) rootView, cardBannerParent,
          cardDocRecover, cardVideoRecover);
    }
    // Turns the numeric id into its resource name, so the message reads as the id declared in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
