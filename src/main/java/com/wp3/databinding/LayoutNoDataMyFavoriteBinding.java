/*
 * Wraps the layout_no_data_my_favorite layout, a LinearLayout root with an image and two text
 * views exposed as typed fields. Both inflate overloads end in bind, which looks up ivNoData,
 * tvNoDataDescription and tvNoDataTitle in that order and constructs the binding only when all
 * three are found.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class LayoutNoDataMyFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoDataDescription;

  @NonNull
  public final TextView tvNoDataTitle;

  private LayoutNoDataMyFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoDataDescription, @NonNull TextView tvNoDataTitle) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNoDataDescription = tvNoDataDescription;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root the layout's own
    // LinearLayout. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_no_data_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataMyFavoriteBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, so the exception after the labeled block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tvNoDataDescription;
      TextView tvNoDataDescription = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNoDataDescription == null) {
        break missingId;
      }

      id = R.id.tvNoDataTitle;
      TextView tvNoDataTitle = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children exist. A root of
      // another type throws ClassCastException.
      return new LayoutNoDataMyFavoriteBinding((LinearLayout) rootView, ivNoData,
          tvNoDataDescription, tvNoDataTitle);
    }
    // Example: if only tvNoDataTitle is absent, the first two lookups succeed, id is
    // R.id.tvNoDataTitle, and the message ends with id/tvNoDataTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
