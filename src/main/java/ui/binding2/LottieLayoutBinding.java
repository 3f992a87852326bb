/*
 * Binds a layout holding a Lottie animation and a version label, verifying that both exist but
 * storing only the root. A missing view ends the labeled block and is reported by its resource
 * name.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wp3.R;

public final class LottieLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LottieLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_update;
      LottieAnimationView logoAnimation = AppUtils.findChildViewById(id, rootView);
      if (logoAnimation == null) {
        break missingId;
      }

      id = R.id.tv_update_splash_version;
      TextView versionText = AppUtils.findChildViewById(id, rootView);
      if (versionText == null) {
        break missingId;
      }

      // The cast happens after both checks, so a wrong root type only surfaces once both views are
      // found.
      return new LottieLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
