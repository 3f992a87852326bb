/*
 * Wraps the view_item_language layout, a LinearLayout holding a radio button cbSelected, an image
 * ivLanguage and a text tvLanguage. inflate creates the layout and delegates to bind, which
 * resolves the three children by id in a fixed order. The constructor is private, so every
 * instance comes from bind with all three fields filled.
 */
package com.wp3.databinding;

import viewtools.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class ViewItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton cbSelected;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguage;

  private ViewItemLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton cbSelected, @NonNull ImageView ivLanguage,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.ivLanguage = ivLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params. The addView below attaches
    // only when asked, and with a null parent that request throws.
    View root = inflater.inflate(R.layout.view_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLanguageBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // Lookups run cb_selected, iv_language, tv_language, and id is reassigned before each. If
    // iv_language and tv_language are both absent, the message names iv_language.
    missingId: {
      id = R.id.cb_selected;
      AppCompatRadioButton cbSelected = (AppCompatRadioButton) ViewFinder.findChildView(id, rootView);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = (ImageView) ViewFinder.findChildView(id, rootView);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ViewItemLanguageBinding((LinearLayout) rootView, cbSelected, ivLanguage,
          tvLanguage);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
