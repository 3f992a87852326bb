/*
 * Wraps an inflated view_item_category_item_see_more layout, a ConstraintLayout root holding a
 * MaterialCardView and an AppCompatTextView, as typed fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind requires both child views and throws, naming the first
 * missing ID, if either is absent.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

/**
 * A view binding class for the layout view_item_category_item_see_more.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemCategoryItemSeeMoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatTextView text;

    private ViewItemCategoryItemSeeMoreBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull MaterialCardView cardView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemCategoryItemSeeMoreBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // card_view is looked up before text, so when both are missing the exception names
        // card_view. A break here skips the constructor and reaches the throw with id unchanged.
        missingId: {
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildView(id, view);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = (AppCompatTextView) ViewLookup.findChildView(id, view);
            if (text == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if bind is given
            // a view of another type.
            return new ViewItemCategoryItemSeeMoreBinding((ConstraintLayout) view, cardView, text);
        }
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemCategoryItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have no parent to resolve against
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemCategoryItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_item_category_item_see_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
