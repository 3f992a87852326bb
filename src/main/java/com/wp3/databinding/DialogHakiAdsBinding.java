/*
 * Typed view holder for the dialog_haki_ads layout: a MaterialCardView root with a
 * LottieAnimationView and two TextViews. bind resolves the three children in turn by id and
 * returns a binding only when none is null. The inflate overloads create the layout and delegate
 * to bind, so both paths share the same checks.
 */
package com.wp3.databinding;

import app.scheduler.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogHakiAdsBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView textViewDownloading;

    @NonNull
    public final TextView tvMayShowAds;

    private DialogHakiAdsBinding(@NonNull MaterialCardView rootView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textViewDownloading, @NonNull TextView tvMayShowAds) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.textViewDownloading = textViewDownloading;
        this.tvMayShowAds = tvMayShowAds;
    }

    @NonNull
    public static DialogHakiAdsBinding bind(@NonNull View rootView) {
        // id is rewritten before each lookup; if lottie_animation_view is present but
        // textViewDownloading is missing, the exception reports textViewDownloading.
        int id = R.id.lottie_animation_view;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(R.id.lottie_animation_view, rootView);

        if (lottieAnimationView != null) {
            id = R.id.textViewDownloading;
            TextView textViewDownloading = (TextView) ViewBindings.findChildViewById(R.id.textViewDownloading, rootView);

            if (textViewDownloading != null) {
                id = R.id.tvMayShowAds;
                TextView tvMayShowAds = (TextView) ViewBindings.findChildViewById(R.id.tvMayShowAds, rootView);

                if (tvMayShowAds != null) {
                    // All three children exist at this point; the root cast to MaterialCardView
                    // throws ClassCastException if the inflated root is some other type.
                    return new DialogHakiAdsBinding((MaterialCardView) rootView, lottieAnimationView, textViewDownloading, tvMayShowAds);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHakiAdsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHakiAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_haki_ads, parent, false);

        if (attachToParent) {
            // Runs only for a true flag; parent must then be non-null, or NullPointerException is
            // thrown.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
