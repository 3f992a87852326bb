/*
 * Wraps the view_item_preview_wallpaper layout, a MaterialCardView containing one image view,
 * ivWallpaper. inflate builds the card and hands it to bind. bind looks that image up by id and
 * either returns the binding or throws with the id's resource name.
 */
package com.wp3.databinding;

import viewtools.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class ViewItemPreviewWallpaperBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivWallpaper;

  private ViewItemPreviewWallpaperBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivWallpaper) {
    this.rootView = rootView;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is a separate step, so it
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_preview_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPreviewWallpaperBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // With a single lookup, the labeled block still gives one error path: a null ivWallpaper
    // breaks out and the message names iv_wallpaper.
    missingId: {
      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivWallpaper == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ViewItemPreviewWallpaperBinding((MaterialCardView) rootView, ivWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
