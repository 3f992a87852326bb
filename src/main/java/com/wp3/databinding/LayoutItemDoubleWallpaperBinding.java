/*
 * Wraps the layout_item_double_wallpaper layout and exposes nine of its children as typed final
 * fields, including two wallpaper image views, each with its own container. inflate produces the
 * view tree and passes its root to bind. bind resolves every child by id and builds the binding
 * only when all nine are present; otherwise it throws, naming the first missing id. getRoot
 * returns the ConstraintLayout that bind cast the root to.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.wp3.R;

public final class LayoutItemDoubleWallpaperBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPhone;

  @NonNull
  public final ConstraintLayout cvWallpaperFirst;

  @NonNull
  public final ConstraintLayout cvWallpaperSecond;

  @NonNull
  public final ImageView ivIconList;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ShapeableImageView ivWallpaperFirst;

  @NonNull
  public final ShapeableImageView ivWallpaperSecond;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  private LayoutItemDoubleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPhone, @NonNull ConstraintLayout cvWallpaperFirst,
      @NonNull ConstraintLayout cvWallpaperSecond, @NonNull ImageView ivIconList,
      @NonNull ImageView ivLock, @NonNull ShapeableImageView ivWallpaperFirst,
      @NonNull ShapeableImageView ivWallpaperSecond, @NonNull TextView tvDay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvPhone = cvPhone;
    this.cvWallpaperFirst = cvWallpaperFirst;
    this.cvWallpaperSecond = cvWallpaperSecond;
    this.ivIconList = ivIconList;
    this.ivLock = ivLock;
    this.ivWallpaperFirst = ivWallpaperFirst;
    this.ivWallpaperSecond = ivWallpaperSecond;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are not resolved against
    // any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind gets the layout root. Passing
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_item_double_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDoubleWallpaperBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only after a break, where it identifies
    // the child that came back null.
    int id;
    missingId: {
      id = R.id.cvPhone;
      MaterialCardView cvPhone = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cvWallpaperFirst;
      // Each cast to the field's type throws ClassCastException if the view found under that id
      // has another class. A null result passes the cast and is caught by the check below.
      ConstraintLayout cvWallpaperFirst =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (cvWallpaperFirst == null) {
        break missingId;
      }

      id = R.id.cvWallpaperSecond;
      ConstraintLayout cvWallpaperSecond =
          (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (cvWallpaperSecond == null) {
        break missingId;
      }

      id = R.id.ivIconList;
      ImageView ivIconList = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivIconList == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivWallpaperFirst;
      ShapeableImageView ivWallpaperFirst =
          (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivWallpaperFirst == null) {
        break missingId;
      }

      id = R.id.ivWallpaperSecond;
      ShapeableImageView ivWallpaperSecond =
          (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivWallpaperSecond == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new LayoutItemDoubleWallpaperBinding((ConstraintLayout) rootView, cvPhone,
          cvWallpaperFirst, cvWallpaperSecond, ivIconList, ivLock, ivWallpaperFirst,
          ivWallpaperSecond, tvDay, tvTime);
    }
    // Example: if ivLock is missing, the four earlier lookups succeeded, id equals R.id.ivLock,
    // and the message ends with id/ivLock. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
