/*
 * Binds the fragment_onboarding_ads layout, a ConstraintLayout root containing one HakiAdView
 * exposed as ads. inflate builds the tree, and bind checks that the ad view is present before
 * constructing the binding.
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

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentOnboardingAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView ads;

  private FragmentOnboardingAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, the labeled block has one exit: id is R.id.ads whenever the
      // exception below is reached.
      id = R.id.ads;
      HakiAdView ads = (HakiAdView) ViewFinder.findChild(id, rootView);
      if (ads == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is unchecked, and the ad view lookup above
      // does not verify the root's type.
      return new FragmentOnboardingAdsBinding((ConstraintLayout) rootView, ads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
