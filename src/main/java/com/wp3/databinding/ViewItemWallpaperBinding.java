/*
 * Wraps the view_item_wallpaper layout, a ConstraintLayout holding a MaterialCardView, the
 * ConstraintLayout clSelectable, the CardView cvFavorite and five image views. inflate builds the
 * layout and delegates to bind, which finds all eight children by id in a fixed order and throws
 * on the first one not found. The constructor is private, so every binding comes from bind with
 * all nine fields non-null and the root cast to ConstraintLayout.
 */
package com.wp3.databinding;

import viewtools.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class ViewItemWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Its type is ConstraintLayout like the root, but it is a separate child found under id
   * cl_selectable.
   */
  @NonNull
  public final ConstraintLayout clSelectable;

  @NonNull
  public final CardView cvFavorite;

  @NonNull
  public final ImageView imageViewWallpaper;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Parameter order matches the lookup order in bind. Swapping two ImageView arguments would still
   * compile but would bind the wrong views.
   */
  private ViewItemWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clSelectable,
      @NonNull CardView cvFavorite, @NonNull ImageView imageViewWallpaper,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivLive, @NonNull ImageView ivPremium,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clSelectable = clSelectable;
    this.cvFavorite = cvFavorite;
    this.imageViewWallpaper = imageViewWallpaper;
    this.ivFavorite = ivFavorite;
    this.ivLive = ivLive;
    this.ivPremium = ivPremium;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches. addView below does so only when
    // attachToParent is true, and fails with a null parent.
    View root = inflater.inflate(R.layout.view_item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemWallpaperBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // The eight lookups run cardView, cl_selectable, cv_favorite, imageViewWallpaper, iv_favorite,
    // iv_live, iv_premium, iv_selected. Say iv_live and iv_selected are both absent: the break
    // leaves id at iv_live and the error names it.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildView(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_selectable;
      ConstraintLayout clSelectable = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (clSelectable == null) {
        break missingId;
      }

      id = R.id.cv_favorite;
      // A view with this id that is not a CardView throws ClassCastException here rather than the
      // missing-view error.
      CardView cvFavorite = (CardView) ViewFinder.findChildView(id, rootView);
      if (cvFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewWallpaper;
      ImageView imageViewWallpaper = (ImageView) ViewFinder.findChildView(id, rootView);
      if (imageViewWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivFavorite == null) {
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

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      return new ViewItemWallpaperBinding((ConstraintLayout) rootView, cardView, clSelectable,
          cvFavorite, imageViewWallpaper, ivFavorite, ivLive, ivPremium, ivSelected);
    }
    // The message uses the resource name of whichever id in the order above was first found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
