package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

/**
 * A view binding class for the layout view_item_category_see_more.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemCategorySeeMoreBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvSeeAll;

    @NonNull
    public final TextView text;

    private ViewItemCategorySeeMoreBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull MaterialCardView cvSeeAll, @NonNull TextView text) {
        this.rootView = rootView;
        this.cvSeeAll = cvSeeAll;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemCategorySeeMoreBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // cv_see_all is looked up first, so it alone is named when both views are absent.
        missingId: {
            id = R.id.cv_see_all;
            MaterialCardView cvSeeAll = (MaterialCardView) ViewLookup.findChildView(id, view);
            if (cvSeeAll == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewLookup.findChildView(id, view);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ViewItemCategorySeeMoreBinding((ConstraintLayout) view, cvSeeAll, text);
        }
        // Reached only after a failed lookup; id is cv_see_all or text, the first one missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemCategorySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemCategorySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here, so bind gets the inflated root; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.view_item_category_see_more, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
