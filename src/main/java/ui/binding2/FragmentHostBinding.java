/*
 * Binds a full-screen frame that must contain the update_nav_host fragment container; only the
 * root is kept in the binding.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.android.haki.view.FullscreenFrameLayout;
import com.wp3.R;

public final class FragmentHostBinding implements ViewBinding {
  public final FullscreenFrameLayout rootView;

  public FragmentHostBinding(FullscreenFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type fails with ClassCastException
    // before any missing-view check.
    FullscreenFrameLayout layout = (FullscreenFrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.update_nav_host;
      FragmentContainerView container = AppUtils.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      // The container is verified but not stored.
      return new FragmentHostBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
