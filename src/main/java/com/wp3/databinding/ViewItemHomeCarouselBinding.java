package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.R;

/**
 * A view binding class for the layout view_item_home_carousel.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemHomeCarouselBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EpoxyRecyclerView rvBanner;

    @NonNull
    public final EpoxyRecyclerView rvIndicator;

    private ViewItemHomeCarouselBinding(@NonNull LinearLayout rootView,
                                        @NonNull EpoxyRecyclerView rvBanner, @NonNull EpoxyRecyclerView rvIndicator) {
        this.rootView = rootView;
        this.rvBanner = rvBanner;
        this.rvIndicator = rvIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemHomeCarouselBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // rv_banner is checked before rv_indicator, so only the first missing one is reported.
        missingId: {
            id = R.id.rv_banner;
            EpoxyRecyclerView rvBanner = (EpoxyRecyclerView) ViewLookup.findChildView(id, view);
            if (rvBanner == null) {
                break missingId;
            }

            id = R.id.rv_indicator;
            EpoxyRecyclerView rvIndicator = (EpoxyRecyclerView) ViewLookup.findChildView(id, view);
            if (rvIndicator == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ViewItemHomeCarouselBinding((LinearLayout) view, rvBanner, rvIndicator);
        }
        // id names whichever of the two lists was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemHomeCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind gets the root, not the parent.
        View root = inflater.inflate(R.layout.view_item_home_carousel, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
