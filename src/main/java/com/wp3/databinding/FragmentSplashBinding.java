/*
 * Exposes the fragment_splash layout: a logo card, a progress bar, an ImageView field named
 * tvAppName and a media3 PlayerView inside a ConstraintLayout root. Both inflate overloads finish
 * in bind, which looks up the four children in the order cvLogo, progress, tvAppName, videoView.
 * The binding is built only when all four are found. The first missing one is named in a
 * NullPointerException, and the rest are not checked.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvLogo;

  @NonNull
  public final ProgressBar progress;

  /**
   * Declared as an ImageView to match its cast in bind, so TextView methods are not available on
   * it.
   */
  @NonNull
  public final ImageView tvAppName;

  @NonNull
  public final PlayerView videoView;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvLogo, @NonNull ProgressBar progress, @NonNull ImageView tvAppName,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.progress = progress;
    this.tvAppName = tvAppName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if cvLogo and progress resolve but tvAppName does not, id still holds
    // R.id.tvAppName at the break and videoView is never looked up.
    missingId: {
      id = R.id.cvLogo;
      MaterialCardView cvLogo = (MaterialCardView) ViewFinder.findChildView(id, rootView);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewFinder.findChildView(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      ImageView tvAppName = (ImageView) ViewFinder.findChildView(id, rootView);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = (PlayerView) ViewFinder.findChildView(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The cast is unchecked: the root must be a ConstraintLayout, or bind fails with
      // ClassCastException even though all children were found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, cvLogo, progress, tvAppName,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
