/*
 * Wraps the dialog_no_internet layout so callers get its root card and five child views as typed
 * fields. Either inflate overload builds the view tree and passes the root to bind, which looks up
 * every required child and fails with a named error if one is absent. bind can also be called
 * directly on a tree inflated elsewhere. The object holds only these references.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogNoInternetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to MaterialCardView, so the layout's top
   * element must be a card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvCancel;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llGoToSetting;

  @NonNull
  public final AppCompatTextView tvGoToSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogNoInternetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvCancel, @NonNull ImageView ivBackground,
      @NonNull LinearLayout llGoToSetting, @NonNull AppCompatTextView tvGoToSetting,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.ivBackground = ivBackground;
    this.llGoToSetting = llGoToSetting;
    this.tvGoToSetting = tvGoToSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is done by
    // hand below, so both cases reach bind with the same root.
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in field order and stop at the first missing view, so only that one is named: if
    // cv_cancel and tv_title are both absent, the message names cv_cancel.
    missingId: {
      id = R.id.cv_cancel;
      MaterialCardView cvCancel = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_go_to_setting;
      LinearLayout llGoToSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGoToSetting == null) {
        break missingId;
      }

      id = R.id.tv_go_to_setting;
      AppCompatTextView tvGoToSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNoInternetBinding((MaterialCardView) rootView, cvCancel, ivBackground,
          llGoToSetting, tvGoToSetting, tvTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
