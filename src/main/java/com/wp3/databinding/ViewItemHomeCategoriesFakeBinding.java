package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_home_categories_fake.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHomeCategoriesFakeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ViewItemHomeCategoriesFakeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHomeCategoriesFakeBinding bind(@NonNull View rootView) {
        // This layout has no child IDs, so only a null root is rejected.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new ViewItemHomeCategoriesFakeBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ViewItemHomeCategoriesFakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHomeCategoriesFakeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_item_home_categories_fake, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
