/*
 * Exposes the fragment_success layout's ad container and Epoxy recycler through typed fields. The
 * inflate overloads create the tree and call bind, which finds adsContainer and then
 * epoxyRecyclerView. The private constructor is called only when both exist, so neither field is
 * null afterwards. A missing child produces a NullPointerException naming its resource.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainer;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainer, @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.adsContainer;
      HakiAdView adsContainer = (HakiAdView) ViewFinder.findChildView(id, rootView);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewFinder.findChildView(id,
          rootView);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((ConstraintLayout) rootView, adsContainer,
          epoxyRecyclerView);
    }
    // Only reached through a break, so id holds the first id that failed. A missing adsContainer
    // is reported even when epoxyRecyclerView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs. The
    // addView call is what attaches it, and it requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
