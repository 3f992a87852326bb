/*
 * Binds a feedback form layout, requiring seven child views and keeping the root, the send button,
 * the text input and the title. bind walks the ids in order inside a labeled block, stops at the
 * first absent view and reports its resource name through a NullPointerException.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.wp3.R;

public final class FormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final TextInputEditText inputField;

  /**
   * Bound to tv_crash_title; the separate tv_crash_title_bar view is checked but not kept.
   */
  public final MaterialTextView titleView;

  public FormBinding(ConstraintLayout rootView, MaterialButton button,
      TextInputEditText inputField, MaterialTextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.inputField = inputField;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send_feedback;
      MaterialButton button = AppUtils.findChildViewById(id, rootView);
      if (button == null) {
        break missingId;
      }

      id = R.id.et_user_feedback;
      TextInputEditText inputField = AppUtils.findChildViewById(id, rootView);
      if (inputField == null) {
        break missingId;
      }

      // The logo image is required but not stored.
      id = R.id.iv_crash_logo;
      ImageView logoImage = AppUtils.findChildViewById(id, rootView);
      if (logoImage == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root of another type throws ClassCastException even
      // when later views would be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The input layout, title bar and version text checked from here on are required but not
      // stored.
      id = R.id.til_user_feedback;
      TextInputLayout textField = AppUtils.findChildViewById(id, rootView);
      if (textField == null) {
        break missingId;
      }

      id = R.id.tv_crash_title_bar;
      MaterialTextView titleBar = AppUtils.findChildViewById(id, rootView);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_crash_title;
      MaterialTextView titleView = AppUtils.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView versionText = AppUtils.findChildViewById(id, rootView);
      if (versionText == null) {
        break missingId;
      }

      // Reuses the root cast earlier rather than casting it again.
      return new FormBinding(layout, button, inputField, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
