/*
 * Wraps the ad item layout, R.layout.haki_ad_base_item, whose root is a FrameLayout. It looks up
 * no child views. Instead, adsContainer and the root are the same view, so code that fills
 * adsContainer is filling the root directly.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class HakiAdBaseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  private HakiAdBaseItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adsContainer) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HakiAdBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HakiAdBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.haki_ad_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HakiAdBaseItemBinding bind(@NonNull View rootView) {
    // A cast of null does not throw. Without this check, a null root would yield a binding holding
    // null in both fields, so the failure is raised here instead, with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made. The root itself serves as the container, so both constructor arguments
    // below are the same reference.
    FrameLayout adsContainer = (FrameLayout) rootView;

    return new HakiAdBaseItemBinding((FrameLayout) rootView, adsContainer);
  }
}
