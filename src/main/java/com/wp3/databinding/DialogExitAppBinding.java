/*
 * Wraps the dialog_exit_app layout, whose MaterialCardView root contains a HakiAdView, an inner
 * MaterialCardView and a TextView. bind resolves these three by id in that order and returns a
 * binding, or throws on the first missing one. Both inflate overloads finish by calling bind.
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

import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.card.MaterialCardView;
import com.wp3.R;

public final class DialogExitAppBinding implements ViewBinding {

    @NonNull
    public final HakiAdView adsContainer;

    @NonNull
    public final MaterialCardView cvExit;

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvCancel;

    private DialogExitAppBinding(@NonNull MaterialCardView rootView, @NonNull HakiAdView adsContainer, @NonNull MaterialCardView cvExit, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.cvExit = cvExit;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogExitAppBinding bind(@NonNull View rootView) {
        // If ads_container is found but cv_exit is not, id is R.id.cv_exit when the throw runs, so
        // the message names cv_exit.
        int id = R.id.ads_container;
        HakiAdView adsContainer = (HakiAdView) ViewBindings.findChildViewById(R.id.ads_container, rootView);

        if (adsContainer != null) {
            id = R.id.cv_exit;
            MaterialCardView cvExit = (MaterialCardView) ViewBindings.findChildViewById(R.id.cv_exit, rootView);

            if (cvExit != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(R.id.tv_cancel, rootView);

                if (tvCancel != null) {
                    // rootView is cast to MaterialCardView here, after all three children are
                    // present; another root type throws ClassCastException.
                    return new DialogExitAppBinding((MaterialCardView) rootView, adsContainer, cvExit, tvCancel);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching off; the root is added below only on request, and a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);

        if (attachToParent) {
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
