/*
 * Binds the fragment_preview_item_image layout, whose root is a FrameLayout holding one image view
 * exposed as ivImage. inflate creates the tree, and bind confirms the image view is present before
 * wrapping it.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class FragmentPreviewItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private FragmentPreviewItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives the FrameLayout itself. Attaching happens
    // below only when asked.
    View root = inflater.inflate(R.layout.fragment_preview_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewItemImageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a missing ivImage is the only way to reach the exception, and the message
    // then names ivImage.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewFinder.findChild(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, unlike most layouts bound here, which use a
      // ConstraintLayout root.
      return new FragmentPreviewItemImageBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
