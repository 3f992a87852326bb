/*
 * Gives typed access to the dialog_download layout: a MaterialCardView root holding a HakiAdView,
 * a Lottie animation, a ProgressBar and three TextViews. Construction goes only through bind,
 * called directly or at the end of inflate. bind fetches each child by id, checks it for null
 * before moving on, and throws with the resource name of the first absent one.
 */
package com.wp3.databinding;

import app.scheduler.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogDownloadBinding implements ViewBinding {

    @NonNull
    public final HakiAdView adsContainer;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ProgressBar progress;

    /**
     * Returned by getRoot; the constructor receives it as rootView cast to MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView textViewDownloading;

    @NonNull
    public final TextView textViewLoading;

    @NonNull
    public final TextView tvMayShowAds;

    private DialogDownloadBinding(@NonNull MaterialCardView rootView, @NonNull HakiAdView adsContainer, @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar progress, @NonNull TextView textViewDownloading, @NonNull TextView textViewLoading, @NonNull TextView tvMayShowAds) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.lottieAnimationView = lottieAnimationView;
        this.progress = progress;
        this.textViewDownloading = textViewDownloading;
        this.textViewLoading = textViewLoading;
        this.tvMayShowAds = tvMayShowAds;
    }

    @NonNull
    public static DialogDownloadBinding bind(@NonNull View rootView) {
        // id is set just before each lookup; with ads_container, lottie_animation_view and
        // progress present but textViewDownloading absent, id stays R.id.textViewDownloading and
        // the error names it.
        int id = R.id.ads_container;
        HakiAdView adsContainer = (HakiAdView) ViewBindings.findChildViewById(R.id.ads_container, rootView);

        if (adsContainer != null) {
            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(R.id.lottie_animation_view, rootView);

            if (lottieAnimationView != null) {
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(R.id.progress, rootView);

                if (progress != null) {
                    id = R.id.textViewDownloading;
                    TextView textViewDownloading = (TextView) ViewBindings.findChildViewById(R.id.textViewDownloading, rootView);

                    if (textViewDownloading != null) {
                        id = R.id.textViewLoading;
                        TextView textViewLoading = (TextView) ViewBindings.findChildViewById(R.id.textViewLoading, rootView);

                        if (textViewLoading != null) {
                            id = R.id.tvMayShowAds;
                            TextView tvMayShowAds = (TextView) ViewBindings.findChildViewById(R.id.tvMayShowAds, rootView);

                            if (tvMayShowAds != null) {
                                // Reached only with all six children non-null; the root cast
                                // throws ClassCastException if the layout root is not a
                                // MaterialCardView.
                                return new DialogDownloadBinding((MaterialCardView) rootView, adsContainer, lottieAnimationView, progress, textViewDownloading, textViewLoading, tvMayShowAds);
                            }
                        }
                    }
                }
            }
        }

        // getResourceName expands the int id into a readable resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent, so attachToParent is false and no addView call is
        // made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root, but the inflater itself
        // never attaches it.
        View root = inflater.inflate(R.layout.dialog_download, parent, false);

        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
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
