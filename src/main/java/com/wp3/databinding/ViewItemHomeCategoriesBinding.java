/*
 * Wraps an inflated view_item_home_categories layout, a ConstraintLayout root with a LinearLayout,
 * an ImageView and a TextView, as typed fields. inflate produces the view tree, and bind checks
 * the three required children in a fixed order. It builds the binding only when all are found;
 * otherwise it reports the first missing ID in a NullPointerException.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_home_categories.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHomeCategoriesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clThumbnail;

    @NonNull
    public final ImageView ivCategory;

    @NonNull
    public final TextView tvCategory;

    private ViewItemHomeCategoriesBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayout clThumbnail, @NonNull ImageView ivCategory,
                                          @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.clThumbnail = clThumbnail;
        this.ivCategory = ivCategory;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHomeCategoriesBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // Lookups run clThumbnail, then ivCategory, then tvCategory, and the first null result
        // breaks out with id still set to that view's ID. For example, a tree with clThumbnail but
        // no ivCategory throws naming ivCategory, and tvCategory is never checked.
        missingId: {
            id = R.id.clThumbnail;
            LinearLayout clThumbnail = (LinearLayout) ViewLookup.findChildView(id, view);
            if (clThumbnail == null) {
                break missingId;
            }

            id = R.id.ivCategory;
            ImageView ivCategory = (ImageView) ViewLookup.findChildView(id, view);
            if (ivCategory == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = (TextView) ViewLookup.findChildView(id, view);
            if (tvCategory == null) {
                break missingId;
            }

            // Reached only after all three lookups are non-null, so every public field is set. The
            // root cast requires a ConstraintLayout.
            return new ViewItemHomeCategoriesBinding((ConstraintLayout) view, clThumbnail, ivCategory,
                    tvCategory);
        }
        // Only reached by a break, so id always holds the ID of a view that was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHomeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and attachment is done by addView instead, so bind always
        // gets the inflated root rather than parent. This needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_item_home_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
