/*
 * Wraps the inflated fragment_introduce_wallpaper layout in an object that exposes its
 * ConstraintLayout root, an image view, an Epoxy list and a title text view as fields. The
 * constructor is private, so bind is the only way to build an instance, and both inflate overloads
 * end by calling it. bind finds each required child by id and throws a NullPointerException naming
 * the first id it cannot find.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.R;

public final class FragmentIntroduceWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final EpoxyRecyclerView rcvData;

  @NonNull
  public final TextView tvTitle;

  private FragmentIntroduceWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHome, @NonNull EpoxyRecyclerView rcvData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.rcvData = rcvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroduceWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroduceWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by hand below, so attachToParent may only be true when
    // parent is non-null.
    View root = inflater.inflate(R.layout.fragment_introduce_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroduceWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so a break leaves it holding the id that failed. For
    // example, if ivHome is found but rcvData is not, the message names rcvData.
    missingId: {
      id = R.id.ivHome;
      ImageView ivHome = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.rcvData;
      EpoxyRecyclerView rcvData = (EpoxyRecyclerView) ViewFinder.findChild(id, rootView);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentIntroduceWallpaperBinding((ConstraintLayout) rootView, ivHome, rcvData,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
