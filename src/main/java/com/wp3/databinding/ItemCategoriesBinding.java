/*
 * Binds the category item layout, R.layout.item_categories, to a thumbnail ImageView and a
 * TextView under a ConstraintLayout root. inflate creates the tree and optionally attaches it,
 * then calls bind. bind builds the binding only if both ids resolve, and otherwise throws a
 * NullPointerException with the missing id's resource name.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class ItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvCategories;

  private ItemCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvCategories) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvCategories = tvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    // Attaching by hand keeps the returned binding tied to the layout root. A true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // XML ids iv_thumbnail and tv_categories map to camelCase fields. A null thumbnail breaks
      // out before tv_categories is looked up, so the message always names the first missing id.
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) ViewLookup.findChild(id, rootView);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = (TextView) ViewLookup.findChild(id, rootView);
      if (tvCategories == null) {
        break missingId;
      }

      // Reached only with both children present. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemCategoriesBinding((ConstraintLayout) rootView, ivThumbnail, tvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
