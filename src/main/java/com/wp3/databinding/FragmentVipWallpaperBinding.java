/*
 * Wraps the fragment_vip_wallpaper layout, whose root is itself an EpoxyRecyclerView, so there are
 * no child lookups. bind only checks for null and casts, and inflate builds the view and passes it
 * to bind.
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

public final class FragmentVipWallpaperBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  private FragmentVipWallpaperBinding(@NonNull EpoxyRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipWallpaperBinding bind(@NonNull View rootView) {
    // With no children to find, the only failures are a null root here and a ClassCastException if
    // the root is not an EpoxyRecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVipWallpaperBinding((EpoxyRecyclerView) rootView);
  }

  @NonNull
  public static FragmentVipWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the recycler itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_vip_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
