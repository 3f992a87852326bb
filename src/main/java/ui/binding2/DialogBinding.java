/*
 * Binds an update dialog layout: bind requires six child views to be present, then keeps the root
 * and two buttons. Lookups run in a fixed order inside a labeled block, and the first null result
 * ends the block so the exception can name that view's resource.
 */
package ui.binding2;

import common.AppUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.wp3.R;

public final class DialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under btn_update.
   */
  public final AppCompatButton buttonNegative;

  /**
   * Holds the view found under btn_close.
   */
  public final AppCompatButton buttonPositive;

  public DialogBinding(ConstraintLayout rootView, AppCompatButton buttonNegative,
      AppCompatButton buttonPositive) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_update;
      AppCompatButton buttonNegative = AppUtils.findChildViewById(id, rootView);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatButton buttonPositive = AppUtils.findChildViewById(id, rootView);
      if (buttonPositive == null) {
        break missingId;
      }

      // The background image, the icon image and the two text views from here on are only checked
      // for presence; none of them is kept.
      id = R.id.iv_update_background;
      ImageView imageView = AppUtils.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_update_icon_dialog;
      ImageView imageView2 = AppUtils.findChildViewById(id, rootView);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_update_dialog_title;
      AppCompatTextView textView = AppUtils.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView textView2 = AppUtils.findChildViewById(id, rootView);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DialogBinding((ConstraintLayout) rootView, buttonNegative, buttonPositive);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
