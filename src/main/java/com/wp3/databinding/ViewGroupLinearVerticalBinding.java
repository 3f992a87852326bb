package com.wp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

/**
 * A view binding class for the layout view_group_linear_vertical.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewGroupLinearVerticalBinding implements ViewBinding {

    @NonNull
    private final HakiAdView rootView;

    private ViewGroupLinearVerticalBinding(@NonNull HakiAdView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HakiAdView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGroupLinearVerticalBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException instead of a failed cast later; this layout has no
        // child IDs to check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the only bound view; a view that is not a HakiAdView fails with
        // ClassCastException.
        return new ViewGroupLinearVerticalBinding((HakiAdView) rootView);
    }

    @NonNull
    public static ViewGroupLinearVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGroupLinearVerticalBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the root is what gets bound; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.view_group_linear_vertical, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
