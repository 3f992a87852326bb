/*
 * Wraps the view_item_recycler_view layout, whose root is itself an EpoxyRecyclerView, so the
 * binding holds just that view with no child lookups. inflate creates it, optionally attaches it,
 * and passes it to bind.
 */
package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.R;

public final class ViewItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  private ViewItemRecyclerViewBinding(@NonNull EpoxyRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done below only on request.
    View root = inflater.inflate(R.layout.view_item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecyclerViewBinding bind(@NonNull View rootView) {
    // A null root is the only error reported by name; a root of another type fails at the
    // EpoxyRecyclerView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemRecyclerViewBinding((EpoxyRecyclerView) rootView);
  }
}
