/*
 * Holds the seven required child views of the bottom_sheet_download layout plus its
 * ConstraintLayout root. Callers either inflate the layout, which ends by calling bind, or call
 * bind on an existing view. bind checks the children in the same order the constructor takes them
 * and throws NullPointerException naming the first missing id.
 */
package com.wp3.databinding;

import app.scheduler.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.R;

public final class BottomSheetDownloadBinding implements ViewBinding {

    @NonNull
    public final HakiAdView adsContainerBottom;

    @NonNull
    public final FrameLayout adsContainerTop;

    @NonNull
    public final LinearLayout ll4K;

    @NonNull
    public final LinearLayout llFullHD;

    @NonNull
    public final TextView tv4kSize;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvFullHDSize;

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private BottomSheetDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull HakiAdView adsContainerBottom, @NonNull FrameLayout adsContainerTop, @NonNull LinearLayout ll4K, @NonNull LinearLayout llFullHD, @NonNull TextView tv4kSize, @NonNull TextView tvDownload, @NonNull TextView tvFullHDSize) {
        this.rootView = rootView;
        this.adsContainerBottom = adsContainerBottom;
        this.adsContainerTop = adsContainerTop;
        this.ll4K = ll4K;
        this.llFullHD = llFullHD;
        this.tv4kSize = tv4kSize;
        this.tvDownload = tvDownload;
        this.tvFullHDSize = tvFullHDSize;
    }

    @NonNull
    public static BottomSheetDownloadBinding bind(@NonNull View rootView) {
        // id trails the lookups and holds the id of the view being fetched, so if ll_4k comes back
        // null after both ad containers were found, the thrown message names ll_4k.
        int id = R.id.ads_container_bottom;
        HakiAdView adsContainerBottom = (HakiAdView) ViewBindings.findChildViewById(R.id.ads_container_bottom, rootView);

        if (adsContainerBottom != null) {
            id = R.id.ads_container_top;
            FrameLayout adsContainerTop = (FrameLayout) ViewBindings.findChildViewById(R.id.ads_container_top, rootView);

            if (adsContainerTop != null) {
                id = R.id.ll_4k;
                LinearLayout ll4K = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_4k, rootView);

                if (ll4K != null) {
                    id = R.id.ll_full_HD;
                    LinearLayout llFullHD = (LinearLayout) ViewBindings.findChildViewById(R.id.ll_full_HD, rootView);

                    if (llFullHD != null) {
                        id = R.id.tv4k_size;
                        TextView tv4kSize = (TextView) ViewBindings.findChildViewById(R.id.tv4k_size, rootView);

                        if (tv4kSize != null) {
                            id = R.id.tv_download;
                            TextView tvDownload = (TextView) ViewBindings.findChildViewById(R.id.tv_download, rootView);

                            if (tvDownload != null) {
                                id = R.id.tvFullHDSize;
                                TextView tvFullHDSize = (TextView) ViewBindings.findChildViewById(R.id.tvFullHDSize, rootView);

                                if (tvFullHDSize != null) {
                                    // The root cast runs only after all seven children are found;
                                    // a root that is not a ConstraintLayout throws
                                    // ClassCastException rather than the missing-view error.
                                    return new BottomSheetDownloadBinding((ConstraintLayout) rootView, adsContainerBottom, adsContainerTop, ll4K, llFullHD, tv4kSize, tvDownload, tvFullHDSize);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The NullPointerException carries the full resource name, built from the id left by the
        // failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; parent only supplies layout params
        // here, and bind runs on the new root whether or not it is added.
        View root = inflater.inflate(R.layout.bottom_sheet_download, parent, false);

        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
