/*
 * Binds the fragment_onboarding layout, exposing seven named children of its ConstraintLayout
 * root: an ad view, a dots indicator, an arrow image, next, title and skip text views, and a
 * ViewPager2. Instances exist only through bind, which inflate calls after creating the tree
 * without attaching it. bind finds the children in field order, so when several are absent the
 * exception names the earliest. Each found view is cast to its field type, so a view with the
 * right id but the wrong class throws ClassCastException.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.wp3.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainer;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvOnboarding;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpOnboarding;

  /**
   * bind checks all eight arguments before passing them here, which is why the fields can carry
   * NonNull.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainer, @NonNull DotsIndicator indicator,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvNext,
      @NonNull TextView tvOnboarding, @NonNull TextView tvSkip, @NonNull ViewPager2 vpOnboarding) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.tvNext = tvNext;
    this.tvOnboarding = tvOnboarding;
    this.tvSkip = tvSkip;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says. When attachToParent is true the root is
    // added afterwards with addView, so the flag may only be true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. For example, if adsContainer, indicator and ivArrow are
    // found but tvNext is not, the break leaves id at R.id.tvNext and the remaining three lookups
    // never run.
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

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChild(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = (AppCompatTextView) ViewFinder.findChild(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOnboarding;
      TextView tvOnboarding = (TextView) ViewFinder.findChild(id, rootView);
      if (tvOnboarding == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = (TextView) ViewFinder.findChild(id, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager2 vpOnboarding = (ViewPager2) ViewFinder.findChild(id, rootView);
      if (vpOnboarding == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, adsContainer, indicator,
          ivArrow, tvNext, tvOnboarding, tvSkip, vpOnboarding);
    }
    // Reached only through a break, since the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
