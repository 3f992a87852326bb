/*
 * Wraps an inflated popup_filter layout, whose root is a MaterialCardView, and exposes its four
 * TextViews as typed fields. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required view by ID and builds the binding only when all four are present;
 * otherwise it throws, naming the missing ID. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.wp3.databinding;

import views.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

/**
 * A view binding class for the layout popup_filter.xml.
 * This class implements ViewBinding interface. Instances of
 * this class reference each of the views with an ID in the layout,
 * so views can be accessed as typed fields.
 */
public final class PopupFilterBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the same view that was passed to bind, cast to
     * MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvMostFavorite;

    @NonNull
    public final TextView tvNewest;

    @NonNull
    public final TextView tvRandom;

    @NonNull
    public final TextView tvVip;

    private PopupFilterBinding(@NonNull MaterialCardView rootView,
                               @NonNull TextView tvMostFavorite, @NonNull TextView tvNewest,
                               @NonNull TextView tvRandom, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.tvMostFavorite = tvMostFavorite;
        this.tvNewest = tvNewest;
        this.tvRandom = tvRandom;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFilterBinding bind(@NonNull View view) {
        // Tracks the ID currently looked up so a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks past the return to the throw below, with id
        // still holding the ID that was not found. If tv_most_favorite and tv_newest are found but
        // tv_random is not, the message names tv_random, and tv_vip is never looked up.
        missingId: {
            id = R.id.tv_most_favorite;
            TextView tvMostFavorite = (TextView) ViewLookup.findChildView(id, view);
            if (tvMostFavorite == null) {
                break missingId;
            }

            id = R.id.tv_newest;
            TextView tvNewest = (TextView) ViewLookup.findChildView(id, view);
            if (tvNewest == null) {
                break missingId;
            }

            id = R.id.tv_random;
            TextView tvRandom = (TextView) ViewLookup.findChildView(id, view);
            if (tvRandom == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) ViewLookup.findChildView(id, view);
            if (tvVip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a MaterialCardView.
            return new PopupFilterBinding((MaterialCardView) view, tvMostFavorite, tvNewest, tvRandom,
                    tvVip);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind always receives the layout root itself. A
        // given parent still supplies layout params, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.popup_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
