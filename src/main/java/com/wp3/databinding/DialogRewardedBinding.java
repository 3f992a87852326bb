/*
 * Gives typed access to the dialog_rewarded layout: a card root holding a background image, a
 * close icon, a watch-ads row and three text views. Callers go through inflate, which inflates the
 * layout and binds it, or call bind on an existing view. bind resolves the six children in a fixed
 * order and stops with a NullPointerException naming the first absent id.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogRewardedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llWatchAds;

  @NonNull
  public final AppCompatTextView tvAdsIn;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRewardedBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llWatchAds, @NonNull AppCompatTextView tvAdsIn,
      @NonNull TextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.llWatchAds = llWatchAds;
    this.tvAdsIn = tvAdsIn;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView rather than by the inflater, so the returned root
    // is always the layout's card and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id on the view that failed. For
    // example, a tree that has iv_background but lacks iv_close stops at the second check with id
    // equal to R.id.iv_close.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The cast demands this class: a view of another class under iv_close throws
      // ClassCastException rather than reaching the missing-view message.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_watch_ads;
      LinearLayout llWatchAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWatchAds == null) {
        break missingId;
      }

      id = R.id.tv_ads_in;
      AppCompatTextView tvAdsIn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdsIn == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; rootView must be a MaterialCardView for the
      // cast to pass.
      return new DialogRewardedBinding((MaterialCardView) rootView, ivBackground, ivClose,
          llWatchAds, tvAdsIn, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
