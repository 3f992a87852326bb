/*
 * Binds the fragment_language layout: a ConstraintLayout root holding an ad view, an app bar, a
 * back-button frame, an Epoxy language list and a save text view. Callers get an instance in one
 * of two ways: through an inflate overload, which finishes in bind, or by calling bind on a view
 * they already inflated. bind checks the five children in declaration order and throws as soon as
 * one is absent, so at most one missing id is reported.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final EpoxyRecyclerView rvLanguage;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, after every field has been checked for null.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull ConstraintLayout appBar,
      @NonNull FrameLayout flBack, @NonNull EpoxyRecyclerView rvLanguage,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.appBar = appBar;
    this.flBack = flBack;
    this.rvLanguage = rvLanguage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The single-argument inflate passes
    // a null parent, so the root then gets no layout params from a container.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adsContainerBottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewFinder.findChild(id, rootView);
      if (adsContainerBottom == null) {
        break missingId;
      }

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

      id = R.id.rvLanguage;
      EpoxyRecyclerView rvLanguage = (EpoxyRecyclerView) ViewFinder.findChild(id, rootView);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewFinder.findChild(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // makes this line throw ClassCastException instead of the NullPointerException below.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, adsContainerBottom, appBar,
          flBack, rvLanguage, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
