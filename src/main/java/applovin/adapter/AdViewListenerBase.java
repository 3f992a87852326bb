/*
 * Shared AppLovin MAX listener for ad views and native ads that forwards clicks and display
 * failures to the session's listener. Clicks from the view path and the native path both end in
 * the same onAdClicked call. A display failure first records SHOW_FAILED and an ApplovinError on
 * the session, so the listener can read them there. Collapse, expand, display and hide events are
 * accepted and ignored, and the load callbacks stay overridable for subclasses that report load
 * results.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdViewListenerBase extends MaxNativeAdListener implements MaxAdViewAdListener {

    /**
     * Session shared with subclasses; its listener may be null, so each forward checks it first.
     */
    public final AdSession session;

    public AdViewListenerBase(AdSession session) {
        this.session = session;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        // Each callback starts with a Kotlin null check that throws if the SDK passes null.
        Intrinsics.checkNotNullParameter(ad, "p0");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdClicked(this.session);
        }
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        Intrinsics.checkNotNullParameter(ad, "p0");
        Intrinsics.checkNotNullParameter(maxError, "maxError");
        AdSession adSession = this.session;
        // State and error are written before notifying, so onAdShowFailed finds the failure
        // details on the session.
        adSession.state = AdStatus.SHOW_FAILED;
        String message = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        adSession.error = new AdapterError.ApplovinError(message, maxError);
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdShowFailed(this.session);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "p0");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
    }

    /**
     * Left non-final and empty here so load listeners can override both load outcomes.
     */
    @Override
    public void onAdLoadFailed(String errorMsg, MaxError maxError) {
        Intrinsics.checkNotNullParameter(errorMsg, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "nativeAd");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdClicked(this.session);
        }
    }
}
