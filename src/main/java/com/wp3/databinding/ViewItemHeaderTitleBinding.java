package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wp3.R;

/**
 * A view binding class for the layout view_item_header_title.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHeaderTitleBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    private ViewItemHeaderTitleBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHeaderTitleBinding bind(@NonNull View rootView) {
        // The root itself is the text view; only a null root is checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatTextView throws ClassCastException.
        return new ViewItemHeaderTitleBinding((AppCompatTextView) rootView);
    }

    @NonNull
    public static ViewItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the text view root.
        View root = inflater.inflate(R.layout.view_item_header_title, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
