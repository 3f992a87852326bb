/*
 * Wraps the view_item_indicator layout, whose root is itself an AppCompatImageView with no
 * looked-up children, so the binding holds only that root. inflate builds the view, optionally
 * attaches it, and hands it to bind.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class ViewItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ViewItemIndicatorBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only checked error; a root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemIndicatorBinding((AppCompatImageView) rootView);
  }
}
