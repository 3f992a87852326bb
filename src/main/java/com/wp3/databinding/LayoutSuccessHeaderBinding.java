/*
 * Wraps the layout_success_header layout: a ConstraintLayout root with a top bar, a home icon, a
 * wallpaper image in its own container and two text views, all exposed as typed fields. Callers
 * get a binding from either inflate overload, both of which delegate to bind after building the
 * tree. bind resolves the six children in a fixed order and throws on the first one it cannot
 * find, so every field of a returned binding is set.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.wp3.R;

public final class LayoutSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view under R.id.flWallpaper to ConstraintLayout, so any other class there
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flWallpaper;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ShapeableImageView ivWallpaper;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvSetWallpaperSuccessfully;

  private LayoutSuccessHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flWallpaper, @NonNull ImageView ivHome,
      @NonNull ShapeableImageView ivWallpaper, @NonNull LinearLayout llTopBar,
      @NonNull TextView tvCongratulations, @NonNull TextView tvSetWallpaperSuccessfully) {
    this.rootView = rootView;
    this.flWallpaper = flWallpaper;
    this.ivHome = ivHome;
    this.ivWallpaper = ivWallpaper;
    this.llTopBar = llTopBar;
    this.tvCongratulations = tvCongratulations;
    this.tvSetWallpaperSuccessfully = tvSetWallpaperSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding to parent afterwards keeps the value given to bind
    // equal to the layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuccessHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that the error path can name the exact view that was
    // missing.
    int id;
    missingId: {
      id = R.id.flWallpaper;
      ConstraintLayout flWallpaper = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (flWallpaper == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivWallpaper;
      // A null from the lookup passes this cast unchanged and is caught by the check below. Only a
      // view of the wrong class throws here.
      ShapeableImageView ivWallpaper =
          (ShapeableImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvSetWallpaperSuccessfully;
      TextView tvSetWallpaperSuccessfully = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvSetWallpaperSuccessfully == null) {
        break missingId;
      }

      return new LayoutSuccessHeaderBinding((ConstraintLayout) rootView, flWallpaper, ivHome,
          ivWallpaper, llTopBar, tvCongratulations, tvSetWallpaperSuccessfully);
    }
    // Example: with llTopBar absent, flWallpaper, ivHome and ivWallpaper are found first, id
    // equals R.id.llTopBar, and the message ends with id/llTopBar. The two text views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
