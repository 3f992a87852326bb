/*
 * Wraps the fragment_preview_item_live layout, whose root is an AspectRatioFrameLayout holding an
 * image and a media3 PlayerView. Inflation feeds bind, which resolves ivImage first and pView
 * second. The instance is built only when both are found, so its fields are never null once
 * constructed.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class FragmentPreviewItemLiveBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PlayerView pView;

  private FragmentPreviewItemLiveBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull PlayerView pView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.pView = pView;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewItemLiveBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivImage;
      // If ivImage is absent the search stops here and pView is never looked up, so the error
      // names ivImage even when both are missing.
      ImageView ivImage = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pView;
      PlayerView pView = (PlayerView) ViewFinder.findChildView(id, rootView);
      if (pView == null) {
        break missingId;
      }

      // The unchecked cast makes an AspectRatioFrameLayout root a precondition of bind.
      return new FragmentPreviewItemLiveBinding((AspectRatioFrameLayout) rootView, ivImage, pView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPreviewItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps inflate from returning the parent, so bind receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.fragment_preview_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
