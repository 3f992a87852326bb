/*
 * Binds the zoomed wallpaper layout, R.layout.fragment_zoom_wallpaper, to fourteen typed child
 * fields plus its ConstraintLayout root. inflate creates the view tree and optionally attaches it,
 * then defers to bind. bind resolves each child in field order and constructs the binding only
 * after all fourteen lookups succeed. The first child found missing stops the process with a
 * NullPointerException carrying that child's resource name. Afterwards the fields are fixed
 * references into one view tree.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class FragmentZoomWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind, cast to ConstraintLayout, so a root
   * of any other class fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockScreen;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flGoToLock;

  @NonNull
  public final FrameLayout flLockScreenLoading;

  @NonNull
  public final FrameLayout flWallpaper;

  /**
   * Typed AppCompatImageView rather than ImageView. The cast in bind must match the view class the
   * layout actually creates for this id, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoToLock;

  @NonNull
  public final ImageView ivIconList;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSwipeUp;

  /**
   * Despite the ll prefix, this is cast to ConstraintLayout. The field type, not the name, is what
   * the layout must match.
   */
  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvSwipeUp;

  @NonNull
  public final TextView tvTime;

  private FragmentZoomWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockScreen, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flGoToLock, @NonNull FrameLayout flLockScreenLoading,
      @NonNull FrameLayout flWallpaper,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivGoToLock,
      @NonNull ImageView ivIconList, @NonNull ImageView ivLock, @NonNull ImageView ivSwipeUp,
      @NonNull ConstraintLayout llTopBar, @NonNull TextView tvDay, @NonNull TextView tvSwipeUp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clLockScreen = clLockScreen;
    this.flBack = flBack;
    this.flGoToLock = flGoToLock;
    this.flLockScreenLoading = flLockScreenLoading;
    this.flWallpaper = flWallpaper;
    this.ivBack = ivBack;
    this.ivGoToLock = ivGoToLock;
    this.ivIconList = ivIconList;
    this.ivLock = ivLock;
    this.ivSwipeUp = ivSwipeUp;
    this.llTopBar = llTopBar;
    this.tvDay = tvDay;
    this.tvSwipeUp = tvSwipeUp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoomWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive LayoutParams. The view is added by hand
    // afterwards, so the returned binding always wraps the layout root itself. attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_zoom_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before it runs. A null result breaks out of the block with
    // that id intact. For example, if flWallpaper is missing, bind stops after five lookups and
    // the exception names flWallpaper, even if later views are also absent.
    missingId: {
      id = R.id.clLockScreen;
      ConstraintLayout clLockScreen = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (clLockScreen == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flGoToLock;
      FrameLayout flGoToLock = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (flGoToLock == null) {
        break missingId;
      }

      id = R.id.flLockScreenLoading;
      FrameLayout flLockScreenLoading = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (flLockScreenLoading == null) {
        break missingId;
      }

      id = R.id.flWallpaper;
      FrameLayout flWallpaper = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (flWallpaper == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // The lookup result is cast before the null check, so a view of the wrong class fails here
      // with ClassCastException rather than with the missing-view message.
      AppCompatImageView ivBack = (AppCompatImageView) ViewLookup.findChild(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGoToLock;
      AppCompatImageView ivGoToLock = (AppCompatImageView) ViewLookup.findChild(id, rootView);
      if (ivGoToLock == null) {
        break missingId;
      }

      id = R.id.ivIconList;
      ImageView ivIconList = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivIconList == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSwipeUp;
      ImageView ivSwipeUp = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivSwipeUp == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      ConstraintLayout llTopBar = (ConstraintLayout) ViewLookup.findChild(id, rootView);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = (TextView) ViewLookup.findChild(id, rootView);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvSwipeUp;
      TextView tvSwipeUp = (TextView) ViewLookup.findChild(id, rootView);
      if (tvSwipeUp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewLookup.findChild(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The constructor just stores the
      // references, so every public field is non-null from here on.
      return new FragmentZoomWallpaperBinding((ConstraintLayout) rootView, clLockScreen, flBack,
          flGoToLock, flLockScreenLoading, flWallpaper, ivBack, ivGoToLock, ivIconList, ivLock, ivSwipeUp, llTopBar,
          tvDay, tvSwipeUp, tvTime);
    }
    // getResourceName gives the package:type/entry name, which matches the id used in the XML. An
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
