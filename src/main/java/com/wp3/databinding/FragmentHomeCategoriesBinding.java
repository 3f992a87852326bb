/*
 * Binds the fragment_home_categories layout, whose only required child is an Epoxy list stored as
 * exopyContainer. inflate builds the tree and passes its root to bind, which checks that one child
 * and wraps it with the root.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.R;

public final class FragmentHomeCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView exopyContainer;

  private FragmentHomeCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView exopyContainer) {
    this.rootView = rootView;
    this.exopyContainer = exopyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCategoriesBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; a missing view throws straight from the if,
    // with the id's resource name in the message.
    int id = R.id.exopy_container;
    EpoxyRecyclerView exopyContainer = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (exopyContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new FragmentHomeCategoriesBinding((ConstraintLayout) rootView, exopyContainer);
  }
}
