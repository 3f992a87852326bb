/*
 * Binds the banner item layout, R.layout.item_banner, to its ConstraintLayout root and two
 * children: a MaterialCardView and an ImageView. inflate creates the tree, optionally attaches it
 * to a parent, and passes it to bind. bind returns a binding only when both children are found,
 * and otherwise throws a NullPointerException with the missing id's resource name.
 */
package com.wp3.databinding;

import views.ViewLookup;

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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvDoubleWallpaper;

  @NonNull
  public final ImageView ivBanner;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDoubleWallpaper, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.cvDoubleWallpaper = cvDoubleWallpaper;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    // Attachment is done here rather than by the inflater, so bind always receives the layout
    // root. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The XML ids use underscores (cv_double_wallpaper, iv_banner) while the fields are camelCase.
    // Breaking out leaves id on the failed lookup, so if cv_double_wallpaper is missing, iv_banner
    // is never looked up.
    missingId: {
      id = R.id.cv_double_wallpaper;
      MaterialCardView cvDoubleWallpaper = (MaterialCardView) ViewLookup.findChild(id, rootView);
      if (cvDoubleWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout root is another
      // class, even when both children were found.
      return new ItemBannerBinding((ConstraintLayout) rootView, cvDoubleWallpaper, ivBanner);
    }
    // The resource name is resolved only on failure, so the successful path makes no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
