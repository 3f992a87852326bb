/*
 * Wraps the view_item_marker_title layout, whose root view is an AppCompatTextView. The same view
 * object fills both the private root and the public tvTitle field, so getRoot() and tvTitle refer
 * to one view.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class ViewItemMarkerTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewItemMarkerTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMarkerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMarkerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_marker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMarkerTitleBinding bind(@NonNull View rootView) {
    // No children are looked up, so only a null root is reported here; a root that is not an
    // AppCompatTextView fails at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself, so no id lookup is needed.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new ViewItemMarkerTitleBinding((AppCompatTextView) rootView, tvTitle);
  }
}
