package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_home_categories_upload.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHomeCategoriesUploadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUpload;

    private ViewItemHomeCategoriesUploadBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView ivUpload) {
        this.rootView = rootView;
        this.ivUpload = ivUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHomeCategoriesUploadBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // iv_upload is the only required child, so the exception can only ever name it.
        missingId: {
            id = R.id.iv_upload;
            ImageView ivUpload = (ImageView) ViewLookup.findChildView(id, view);
            if (ivUpload == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; another type throws ClassCastException.
            return new ViewItemHomeCategoriesUploadBinding((ConstraintLayout) view, ivUpload);
        }
        // id is always iv_upload at this point.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemHomeCategoriesUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHomeCategoriesUploadBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the root itself.
        View root = inflater.inflate(R.layout.view_item_home_categories_upload, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
