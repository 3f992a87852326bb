/*
 * Wraps the view_item_wallpaper_preview layout, a ConstraintLayout with a MaterialCardView and
 * three image views: imageViewWallpaper, ivLive and ivPremium. inflate creates the layout and
 * hands it to bind. bind resolves the four children by id in a fixed order and throws naming the
 * first one missing.
 */
package com.wp3.databinding;

import viewtools.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class ViewItemWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageViewWallpaper;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Arguments arrive in the same order bind looks them up. The three ImageView parameters share a
   * type, so a reordering here would compile silently.
   */
  private ViewItemWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageViewWallpaper,
      @NonNull ImageView ivLive, @NonNull ImageView ivPremium) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewWallpaper = imageViewWallpaper;
    this.ivLive = ivLive;
    this.ivPremium = ivPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_item_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWallpaperPreviewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // Checks run cardView, imageViewWallpaper, iv_live, iv_premium. If only iv_premium is absent,
    // the first three succeed, id ends at iv_premium, and the thrown message names it.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildView(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewWallpaper;
      ImageView imageViewWallpaper = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivPremium == null) {
        break missingId;
      }

      return new ViewItemWallpaperPreviewBinding((ConstraintLayout) rootView, cardView,
          imageViewWallpaper, ivLive, ivPremium);
    }
    // The resource name of the id that failed goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
