/*
 * Wraps the view_item_success_see_all layout, whose root is a MaterialCardView. No child views are
 * looked up, so the binding holds only the card. inflate creates it, optionally attaches it, and
 * calls bind.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class ViewItemSuccessSeeAllBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewItemSuccessSeeAllBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSuccessSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSuccessSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.view_item_success_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSuccessSeeAllBinding bind(@NonNull View rootView) {
    // Only null is checked here; a root that is not a MaterialCardView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemSuccessSeeAllBinding((MaterialCardView) rootView);
  }
}
