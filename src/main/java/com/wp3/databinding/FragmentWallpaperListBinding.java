/*
 * Binds the wallpaper list layout to typed fields. The inflate overloads load
 * R.layout.fragment_wallpaper_list, attach it to a parent if asked, and pass the root to bind.
 * bind looks up seven children by id and builds the binding only if it finds every one of them. If
 * any child is missing, bind throws a NullPointerException that names the resource, so a partly
 * filled binding is never returned. Once built, the instance does not change, and callers read its
 * public final fields and getRoot.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentWallpaperListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that class, and that cast throws ClassCastException if the layout root is
   * some other view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final HakiAdView adsContainerTop;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final EpoxyRecyclerView rvWallpapers;

  @NonNull
  public final TextView tvTitle;

  private FragmentWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull HakiAdView adsContainerTop,
      @NonNull FrameLayout flNoData, @NonNull ImageView ivBack, @NonNull LinearLayout llTopBar,
      @NonNull EpoxyRecyclerView rvWallpapers, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.adsContainerTop = adsContainerTop;
    this.flNoData = flNoData;
    this.ivBack = ivBack;
    this.llTopBar = llTopBar;
    this.rvWallpapers = rvWallpapers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The root therefore gets no LayoutParams from a container,
    // and its layout_ XML attributes have no effect until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams for the root.
    // Attaching is done by hand below, which keeps the result the layout root rather than the
    // parent. attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds all seven lookups. A null breaks out with id still set to the id
    // that failed. For example, if flNoData is absent, the lookups for ivBack, llTopBar,
    // rvWallpapers and tvTitle never run, and the message names flNoData.
    missingId: {
      id = R.id.adsContainerBottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewLookup.findChild(id, rootView);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.adsContainerTop;
      HakiAdView adsContainerTop = (HakiAdView) ViewLookup.findChild(id, rootView);
      if (adsContainerTop == null) {
        break missingId;
      }

      id = R.id.flNoData;
      FrameLayout flNoData = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rvWallpapers;
      EpoxyRecyclerView rvWallpapers = (EpoxyRecyclerView) ViewLookup.findChild(id, rootView);
      if (rvWallpapers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewLookup.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWallpaperListBinding((ConstraintLayout) rootView, adsContainerBottom,
          adsContainerTop, flNoData, ivBack, llTopBar, rvWallpapers, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // the XML id. It throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
