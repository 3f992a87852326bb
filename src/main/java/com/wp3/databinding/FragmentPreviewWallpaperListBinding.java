/*
 * Binds the fragment_preview_wallpaper_list screen: a ConstraintLayout root with two HakiAdView
 * slots, a ViewPager2, top and bottom bars, action icons, swipe-up hints and two Lottie
 * animations. The inflate overloads create the tree and hand it to bind, which looks up twenty
 * children by id in a fixed order and passes them to the private constructor in one call.
 * Construction happens only after every lookup returns non-null, so each public field is set once
 * and never holds null. The first absent child ends the lookup and is named in a
 * NullPointerException.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentPreviewWallpaperListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final HakiAdView adsContainerTop;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout cvApply;

  @NonNull
  public final ConstraintLayout cvSlideUp;

  @NonNull
  public final ConstraintLayout cvSwipeUp;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final AppCompatImageView ivFavorite;

  /**
   * Typed as a LottieAnimationView to match its cast in bind, so callers get the animation API
   * rather than ImageView methods.
   */
  @NonNull
  public final LottieAnimationView ivLoadingVideo;

  @NonNull
  public final ImageView ivWatchAds;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final LottieAnimationView lottieSlideup;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvSwipeUp;

  @NonNull
  public final ViewPager2 vpWallpaper;

  /**
   * Parameters follow the lookup order in bind. Several share a type, for example four
   * ConstraintLayout children besides the root, four ImageView, and two each of HakiAdView,
   * LinearLayout, LottieAnimationView and TextView. Swapping two arguments of the same type would
   * therefore still compile but wire fields to the wrong views.
   */
  private FragmentPreviewWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull HakiAdView adsContainerTop,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout cvApply,
      @NonNull ConstraintLayout cvSlideUp, @NonNull ConstraintLayout cvSwipeUp,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCrop,
      @NonNull ImageView ivDownload, @NonNull ImageView ivExpand,
      @NonNull AppCompatImageView ivFavorite, @NonNull LottieAnimationView ivLoadingVideo,
      @NonNull ImageView ivWatchAds, @NonNull LinearLayout llButton,
      @NonNull ConstraintLayout llTopBar, @NonNull LottieAnimationView lottieSlideup,
      @NonNull TextView tvApply, @NonNull TextView tvSwipeUp, @NonNull ViewPager2 vpWallpaper) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.bottomContainer = bottomContainer;
    this.cvApply = cvApply;
    this.cvSlideUp = cvSlideUp;
    this.cvSwipeUp = cvSwipeUp;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivDownload = ivDownload;
    this.ivExpand = ivExpand;
    this.ivFavorite = ivFavorite;
    this.ivLoadingVideo = ivLoadingVideo;
    this.ivWatchAds = ivWatchAds;
    this.llButton = llButton;
    this.llTopBar = llTopBar;
    this.lottieSlideup = lottieSlideup;
    this.tvApply = tvApply;
    this.tvSwipeUp = tvSwipeUp;
    this.vpWallpaper = vpWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each of the twenty lookups searches from rootView, and each result is cast to its field's type
   * without an instanceof check. A view found under an expected id but of another class therefore
   * fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static FragmentPreviewWallpaperListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for reporting: with both ad views missing the message names
      // adsContainerBottom, and the absence of adsContainerTop only shows once that one is added.
      id = R.id.adsContainerBottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewFinder.findChildView(id, rootView);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.adsContainerTop;
      HakiAdView adsContainerTop = (HakiAdView) ViewFinder.findChildView(id, rootView);
      if (adsContainerTop == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cvApply;
      LinearLayout cvApply = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (cvApply == null) {
        break missingId;
      }

      id = R.id.cvSlideUp;
      ConstraintLayout cvSlideUp = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (cvSlideUp == null) {
        break missingId;
      }

      id = R.id.cvSwipeUp;
      ConstraintLayout cvSwipeUp = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (cvSwipeUp == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewFinder.findChildView(id, rootView);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCrop;
      ImageView ivCrop = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLoadingVideo;
      LottieAnimationView ivLoadingVideo = (LottieAnimationView) ViewFinder.findChildView(id,
          rootView);
      if (ivLoadingVideo == null) {
        break missingId;
      }

      id = R.id.ivWatchAds;
      ImageView ivWatchAds = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivWatchAds == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      ConstraintLayout llTopBar = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.lottieSlideup;
      LottieAnimationView lottieSlideup = (LottieAnimationView) ViewFinder.findChildView(id,
          rootView);
      if (lottieSlideup == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvSwipeUp;
      TextView tvSwipeUp = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvSwipeUp == null) {
        break missingId;
      }

      id = R.id.vpWallpaper;
      // vpWallpaper is checked last, so the instance is built only after all nineteen earlier
      // checks have also passed.
      ViewPager2 vpWallpaper = (ViewPager2) ViewFinder.findChildView(id, rootView);
      if (vpWallpaper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here with no check, after the children have already
      // been resolved.
      return new FragmentPreviewWallpaperListBinding((ConstraintLayout) rootView,
          adsContainerBottom, adsContainerTop, bottomContainer, cvApply, cvSlideUp, cvSwipeUp,
          flBack, ivBack, ivCrop, ivDownload, ivExpand, ivFavorite, ivLoadingVideo, ivWatchAds,
          llButton, llTopBar, lottieSlideup, tvApply, tvSwipeUp, vpWallpaper);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no parent to apply against and
   * the caller must attach it.
   */
  @NonNull
  public static FragmentPreviewWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, while
    // parent still supplies layout params. Attaching happens afterwards with addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
