/*
 * Binds the fragment_double_wallpaper screen: a constraint-layout root with an ad view, an app
 * bar, a back frame, a set-wallpaper row and label, and a ViewPager2. inflate creates the tree and
 * delegates to bind. bind resolves the six children one by one and throws a NullPointerException
 * carrying the resource name of the first one missing. No state is kept beyond the view
 * references.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentDoubleWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ad view class itself, so bind's cast fails with ClassCastException if the layout
   * puts a different view class under ads_container_bottom.
   */
  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llSetWallpaper;

  @NonNull
  public final AppCompatTextView tvSetWallpaper;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDoubleWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull ConstraintLayout appBar,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llSetWallpaper,
      @NonNull AppCompatTextView tvSetWallpaper, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.appBar = appBar;
    this.flBack = flBack;
    this.llSetWallpaper = llSetWallpaper;
    this.tvSetWallpaper = tvSetWallpaper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the root by hand keeps the returned root the layout's
    // own ConstraintLayout in both branches. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_double_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleWallpaperBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks follow field order, ads_container_bottom first and view_pager last. A tree missing
    // only view_pager passes five checks and then reports view_pager.
    missingId: {
      id = R.id.ads_container_bottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewBindings.findChildViewById(rootView, id);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.app_bar;
      ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_set_wallpaper;
      LinearLayout llSetWallpaper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      AppCompatTextView tvSetWallpaper = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDoubleWallpaperBinding((ConstraintLayout) rootView, adsContainerBottom,
          appBar, flBack, llSetWallpaper, tvSetWallpaper, viewPager);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
