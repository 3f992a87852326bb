/*
 * Binds the fragment_menu layout, exposing its ConstraintLayout root, an app bar, a back-button
 * frame, a logo image and an Epoxy menu list. The inflate overloads create the view tree and pass
 * it to bind. bind finds the four children by id in that order and builds the binding only when
 * every lookup returned a view.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final EpoxyRecyclerView rvMenu;

  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
      @NonNull FrameLayout flBack, @NonNull AppCompatImageView logo,
      @NonNull EpoxyRecyclerView rvMenu) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flBack = flBack;
    this.logo = logo;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that, because it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception below, with id still set to the
    // view that was not found. For instance, id is R.id.logo if appBar and flBack were found
    // first.
    missingId: {
      id = R.id.appBar;
      ConstraintLayout appBar = (ConstraintLayout) ViewFinder.findChild(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewFinder.findChild(id, rootView);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      EpoxyRecyclerView rvMenu = (EpoxyRecyclerView) ViewFinder.findChild(id, rootView);
      if (rvMenu == null) {
        break missingId;
      }

      return new FragmentMenuBinding((ConstraintLayout) rootView, appBar, flBack, logo, rvMenu);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException itself if the id has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
