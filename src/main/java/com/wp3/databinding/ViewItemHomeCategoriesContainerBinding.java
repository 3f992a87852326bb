/*
 * Wraps an inflated view_item_home_categories_container layout, a ConstraintLayout root holding a
 * single FrameLayout. inflate builds the tree and passes its root to bind. bind requires that
 * FrameLayout and fails with a NullPointerException naming its ID when it is absent.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_home_categories_container.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHomeCategoriesContainerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout epoxyModelGroupChildContainer;

    private ViewItemHomeCategoriesContainerBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull FrameLayout epoxyModelGroupChildContainer) {
        this.rootView = rootView;
        this.epoxyModelGroupChildContainer = epoxyModelGroupChildContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHomeCategoriesContainerBinding bind(@NonNull View view) {
        // With only one required view, bind checks it directly instead of tracking the current ID
        // in a labeled block, and the ID constant is repeated in the message.
        FrameLayout epoxyModelGroupChildContainer = (FrameLayout) ViewLookup.findChildView(R.id.epoxy_model_group_child_container, view);
        if (epoxyModelGroupChildContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.epoxy_model_group_child_container)));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ViewItemHomeCategoriesContainerBinding((ConstraintLayout) view,
                epoxyModelGroupChildContainer);
    }

    @NonNull
    public static ViewItemHomeCategoriesContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; callers that need parent-derived layout
        // params use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHomeCategoriesContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_item_home_categories_container, parent, false);
        // addView runs after inflation with attachToRoot false, so the returned binding's root is
        // the inflated layout and not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
