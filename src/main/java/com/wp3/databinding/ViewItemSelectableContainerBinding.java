/*
 * Wraps the view_item_selectable_container layout, whose root is a ConstraintLayout with no
 * children exposed, so the binding just keeps that root for getRoot(). Both inflate overloads lead
 * to bind.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class ViewItemSelectableContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewItemSelectableContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSelectableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSelectableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView only when attachToParent is true covers both
    // choices; the one-argument inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.view_item_selectable_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSelectableContainerBinding bind(@NonNull View rootView) {
    // The only check is for null; any root that is not a ConstraintLayout throws at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemSelectableContainerBinding((ConstraintLayout) rootView);
  }
}
