/*
 * Binds the fragment_onboarding_v2 layout, exposing an ad view, a dots indicator, continue and
 * next text views and a ViewPager2 under a ConstraintLayout root. inflate creates the tree
 * unattached and passes it to bind. bind finds the five children in order and throws on the first
 * one that is absent.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.wp3.R;

public final class FragmentOnboardingV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainer;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 vpOnboarding;

  private FragmentOnboardingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainer, @NonNull DotsIndicator indicator,
      @NonNull TextView tvContinue, @NonNull TextView tvNext, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.indicator = indicator;
    this.tvContinue = tvContinue;
    this.tvNext = tvNext;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentOnboardingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. The flag is
    // honoured afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingV2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If only vpOnboarding is missing, the first four lookups
    // succeed and the exception names vpOnboarding.
    missingId: {
      id = R.id.adsContainer;
      HakiAdView adsContainer = (HakiAdView) ViewFinder.findChild(id, rootView);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = (DotsIndicator) ViewFinder.findChild(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) ViewFinder.findChild(id, rootView);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) ViewFinder.findChild(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager2 vpOnboarding = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (vpOnboarding == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FragmentOnboardingV2Binding((ConstraintLayout) rootView, adsContainer, indicator,
          tvContinue, tvNext, vpOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
