/*
 * Binds the fragment_onboarding_video layout, a ConstraintLayout root holding a title text view
 * and a media3 PlayerView. inflate builds the tree, and bind finds both children, throwing a
 * NullPointerException that names any missing id.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class FragmentOnboardingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PlayerView videoView;

  private FragmentOnboardingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingVideoBinding bind(@NonNull View rootView) {
    int id;
    // tvTitle is checked before videoView, so the first absent one in that order is reported and
    // the other lookup is skipped.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = (PlayerView) ViewFinder.findChild(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The PlayerView is exposed as it is; nothing here sets a player on it.
      return new FragmentOnboardingVideoBinding((ConstraintLayout) rootView, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
