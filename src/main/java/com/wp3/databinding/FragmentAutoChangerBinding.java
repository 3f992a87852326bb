/*
 * Binds the fragment_auto_changer screen: two constraint layouts, an image, a linear layout, a
 * text-input layout with an auto-complete field, an Epoxy list and two text views, all under a
 * constraint-layout root. One child, layout_no_data, is itself bound through
 * LayoutAutoChangerNoDataBinding, so its field is a nested binding rather than a view. inflate
 * builds the tree and calls bind, which resolves all nine children in order and throws with the
 * first missing id's name.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.wp3.R;

public final class FragmentAutoChangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a binding, not a view: bind wraps the view found under layout_no_data with
   * LayoutAutoChangerNoDataBinding.bind, and that layout's views are reached through this object.
   */
  @NonNull
  public final LayoutAutoChangerNoDataBinding layoutNoData;

  @NonNull
  public final TextInputLayout layoutSpinner;

  @NonNull
  public final LinearLayout llInterval;

  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final EpoxyRecyclerView rvAutoChanger;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AutoCompleteTextView tvSpinner;

  @NonNull
  public final TextView tvTitle;

  private FragmentAutoChangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ImageView ivBack,
      @NonNull LayoutAutoChangerNoDataBinding layoutNoData,
      @NonNull TextInputLayout layoutSpinner, @NonNull LinearLayout llInterval,
      @NonNull ConstraintLayout llTopBar, @NonNull EpoxyRecyclerView rvAutoChanger,
      @NonNull TextView tvSave, @NonNull AutoCompleteTextView tvSpinner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.ivBack = ivBack;
    this.layoutNoData = layoutNoData;
    this.layoutSpinner = layoutSpinner;
    this.llInterval = llInterval;
    this.llTopBar = llTopBar;
    this.rvAutoChanger = rvAutoChanger;
    this.tvSave = tvSave;
    this.tvSpinner = tvSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still gives the root its layout params, and
    // the manual addView below handles attachment.
    View root = inflater.inflate(R.layout.fragment_auto_changer, parent, false);
    // A null parent with attachToParent true would fail on addView, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoChangerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups in field order. The first null breaks out with id still set to that lookup, so
    // if ll_interval and tv_save are both missing, only ll_interval is named.
    missingId: {
      id = R.id.cl_no_data;
      ConstraintLayout clNoData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // Fetched as a plain View with no cast, because the field stores the nested binding built
      // from it below.
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Runs before the remaining lookups and outside the missing-view checks. Anything this
      // nested bind throws leaves the method directly instead of producing this class's message.
      LayoutAutoChangerNoDataBinding binding_layoutNoData = LayoutAutoChangerNoDataBinding.bind(layoutNoData);

      id = R.id.layout_spinner;
      TextInputLayout layoutSpinner = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      ConstraintLayout llTopBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rv_auto_changer;
      EpoxyRecyclerView rvAutoChanger = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAutoChanger == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_spinner;
      // tv_spinner must be an AutoCompleteTextView; a view of another class under that id throws
      // ClassCastException here.
      AutoCompleteTextView tvSpinner = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all nine children present; the root itself must be a ConstraintLayout.
      return new FragmentAutoChangerBinding((ConstraintLayout) rootView, clNoData, ivBack,
          binding_layoutNoData, layoutSpinner, llInterval, llTopBar, rvAutoChanger, tvSave,
          tvSpinner, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
