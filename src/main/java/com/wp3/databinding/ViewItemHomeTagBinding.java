/*
 * Wraps the view_item_home_tag layout, whose root is a MaterialCardView, and exposes its image
 * view ivCheck and text view tvTag as final fields. Both inflate overloads end in bind. bind looks
 * up each child by id and either builds the binding or throws naming the first id not found, so a
 * caller gets all fields set or no binding at all.
 */
package com.wp3.databinding;

import viewtools.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class ViewItemHomeTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvTag;

  private ViewItemHomeTagBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. Attaching is done below
    // only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_item_home_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeTagBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // Ids are checked in the order iv_check then tv_tag, so if both are missing the message names
    // iv_check.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewFinder.findChildView(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) ViewFinder.findChildView(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewItemHomeTagBinding((MaterialCardView) rootView, ivCheck, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
