/*
 * Wraps the layout_search_header layout: a LinearLayout root holding an app bar, a search field, a
 * back container, and clear and search icons, each exposed as a typed field. inflate creates the
 * tree, and bind resolves all five children by id in declaration order. bind returns a binding
 * only if none is missing; otherwise it throws with the name of the first absent id.
 */
package com.wp3.databinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

public final class LayoutSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.app_bar, so the field name does not match the id written in the layout.
   */
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearch;

  private LayoutSearchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull EditText etSearch, @NonNull FrameLayout flBack,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.etSearch = etSearch;
    this.flBack = flBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so that bind receives the layout root. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control jumps past the return to the code that reports id, which at that
    // moment holds the failing lookup's id.
    missingId: {
      id = R.id.app_bar;
      ConstraintLayout appBar = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewFinder.findChildViewById(id, rootView);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewFinder.findChildViewById(id, rootView);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      // ivClear and ivSearch are both cast to AppCompatImageView, so a plain ImageView under
      // either id would fail the cast.
      AppCompatImageView ivClear = (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch =
          (AppCompatImageView) ViewFinder.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      return new LayoutSearchHeaderBinding((LinearLayout) rootView, appBar, etSearch, flBack,
          ivClear, ivSearch);
    }
    // Example: if etSearch is missing, appBar was found, id is R.id.etSearch, and the message ends
    // with id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
