/*
 * Binds the dialog_rating layout: its constraint-layout root plus a feedback card, text field,
 * star list and submit text view become typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves each child in turn and throws with the resource name of the
 * first one it cannot find.
 */
package com.wp3.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final TextView tvSubmit;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvFeedback, @NonNull EditText etFeedback,
      @NonNull RecyclerView rvStars, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cvFeedback = cvFeedback;
    this.etFeedback = etFeedback;
    this.rvStars = rvStars;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means bind always receives the layout's own
    // root, whether or not it is attached. A null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is cv_feedback, et_feedback, rv_stars, tv_submit. With both et_feedback and
    // tv_submit missing, the break happens at et_feedback and only that name is reported.
    missingId: {
      id = R.id.cv_feedback;
      MaterialCardView cvFeedback = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rv_stars;
      RecyclerView rvStars = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStars == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top element is another type fails
      // here with a ClassCastException even when every child was found.
      return new DialogRatingBinding((ConstraintLayout) rootView, cvFeedback, etFeedback, rvStars,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
