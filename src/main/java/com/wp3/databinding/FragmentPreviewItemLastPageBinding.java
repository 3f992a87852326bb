/*
 * Wraps the fragment_preview_item_last_page layout so callers reach its ad view and see-all row
 * through typed fields. The inflate methods build the tree and pass it to bind. bind looks up both
 * children under the root and calls the private constructor only when each one exists; otherwise
 * it throws a NullPointerException that names the missing resource.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class FragmentPreviewItemLastPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HakiAdView adsContainerBottom;

  @NonNull
  public final LinearLayout llSeeAll;

  private FragmentPreviewItemLastPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HakiAdView adsContainerBottom, @NonNull LinearLayout llSeeAll) {
    this.rootView = rootView;
    this.adsContainerBottom = adsContainerBottom;
    this.llSeeAll = llSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewItemLastPageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is set before each one, so a break leaves it holding
      // the first child not found.
      id = R.id.adsContainerBottom;
      HakiAdView adsContainerBottom = (HakiAdView) ViewFinder.findChildView(id, rootView);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayout llSeeAll = (LinearLayout) ViewFinder.findChildView(id, rootView);
      if (llSeeAll == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout gives a
      // ClassCastException here.
      return new FragmentPreviewItemLastPageBinding((ConstraintLayout) rootView,
          adsContainerBottom, llSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPreviewItemLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewItemLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout params. Attaching is then
    // done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_item_last_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
