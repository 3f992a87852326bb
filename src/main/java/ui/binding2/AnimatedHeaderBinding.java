/*
 * Binds an inflated header layout by checking that five child views exist, keeping the icon, title
 * and subtitle views alongside the root. bind looks each id up in turn inside a labeled block; the
 * first lookup that comes back null breaks out, and the id last assigned names the missing view in
 * the thrown exception.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wp3.R;

public final class AnimatedHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public AnimatedHeaderBinding(ConstraintLayout rootView, ImageView iconImage,
      TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.iv_update_icon;
      ImageView iconImage = AppUtils.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      // The animation view and the version text must exist but are not stored in the binding.
      id = R.id.lottie_update;
      LottieAnimationView logoAnimation = AppUtils.findChildViewById(id, rootView);
      if (logoAnimation == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView titleText = AppUtils.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView versionText = AppUtils.findChildViewById(id, rootView);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_update_go_to_store;
      TextView subtitleText = AppUtils.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AnimatedHeaderBinding((ConstraintLayout) rootView, iconImage, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
