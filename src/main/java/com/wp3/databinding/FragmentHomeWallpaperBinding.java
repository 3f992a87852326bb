/*
 * Binds the fragment_home_wallpaper layout, whose one required child is the Epoxy list held in
 * epoxyRecyclerView. Both inflate overloads end in bind, which checks that child and pairs it with
 * the constraint-layout root.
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

public final class FragmentHomeWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentHomeWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params until addView
    // runs below.
    View root = inflater.inflate(R.layout.fragment_home_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWallpaperBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block: when the list is missing, the if throws at once,
    // naming the id's resource.
    int id = R.id.epoxy_recycler_view;
    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (epoxyRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root requires the layout's top element to be a ConstraintLayout.
    return new FragmentHomeWallpaperBinding((ConstraintLayout) rootView, epoxyRecyclerView);
  }
}
