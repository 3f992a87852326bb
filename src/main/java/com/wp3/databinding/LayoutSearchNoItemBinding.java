/*
 * Wraps the layout_search_no_item layout, a ConstraintLayout root with one required image child.
 * inflate produces the tree, and bind looks up ivSearchNoItems, returning the binding when it is
 * found and throwing otherwise.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class LayoutSearchNoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchNoItems;

  private LayoutSearchNoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchNoItems) {
    this.rootView = rootView;
    this.ivSearchNoItems = ivSearchNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. The manual addView runs only on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_search_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block is the only way to reach the throw, and it happens only when the single
    // lookup returns null. id then holds R.id.ivSearchNoItems, so the message ends with
    // id/ivSearchNoItems.
    missingId: {
      id = R.id.ivSearchNoItems;
      ImageView ivSearchNoItems = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivSearchNoItems == null) {
        break missingId;
      }

      return new LayoutSearchNoItemBinding((ConstraintLayout) rootView, ivSearchNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
