package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

/**
 * A view binding class for the layout view_item_fake_wallpaper.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class ViewItemFakeWallpaperBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    private ViewItemFakeWallpaperBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialCardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemFakeWallpaperBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // Only card_view is required, so the exception can name no other ID.
        missingId: {
            id = R.id.card_view;
            MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildView(id, view);
            if (cardView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other type throws ClassCastException.
            return new ViewItemFakeWallpaperBinding((ConstraintLayout) view, cardView);
        }
        // id is always card_view here because it is the single lookup.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewItemFakeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemFakeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind works on the layout root.
        View root = inflater.inflate(R.layout.view_item_fake_wallpaper, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
