/*
 * Wraps the layout_auto_changer_no_data layout and exposes five of its children as typed fields.
 * Inflation always goes through bind, which looks up each child by id in a fixed order and fails
 * on the first one absent, so any binding that exists has every field set. The constructor is
 * private, and only bind calls it.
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

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class LayoutAutoChangerNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final MaterialCardView cvExplore;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyDescription;

  private LayoutAutoChangerNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull MaterialCardView cvExplore,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptyDescription) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.cvExplore = cvExplore;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDescription = tvEmptyDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoChangerNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoChangerNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by LayoutInflater, so the value passed to bind
    // is the new layout root, not the parent. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_auto_changer_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoChangerNoDataBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when the block is left, it names exactly the
    // view that was not found.
    int id;
    // The label and the String declared after the block share the name missingId. Java keeps
    // labels in a separate namespace, so they do not clash.
    missingId: {
      id = R.id.adsContainerBottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewFinder.findChildViewById(id, rootView);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.cvExplore;
      MaterialCardView cvExplore = (MaterialCardView) ViewFinder.findChildViewById(id, rootView);
      if (cvExplore == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      return new LayoutAutoChangerNoDataBinding((ConstraintLayout) rootView, adsContainerBottom,
          cvExplore, ivEmpty, tvEmpty, tvEmptyDescription);
    }
    // Example: if cvExplore is absent, the walk stops after adsContainerBottom succeeds, id equals
    // R.id.cvExplore, and the message ends with id/cvExplore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
