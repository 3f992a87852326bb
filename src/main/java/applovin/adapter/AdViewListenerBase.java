package applovin.adapter;

import app.wallpaper.listeners.AdLoadListener;
import ads.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

import util.NullSafetyChecks;

/**
 * One listener type serves both MAX ad views and native ad loaders. Clicks from either path reach
 * the same listener method.
 */
public abstract class AdViewListenerBase extends MaxNativeAdListener implements MaxAdViewAdListener {

    public final AdSession session;

    public AdViewListenerBase(AdSession session) {
        this.session = session;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        NullSafetyChecks.checkParameter(ad, "p0");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdClicked(this.session);
        }
    }

    /**
     * Collapse, expand, display and hide events are only null-checked and never forwarded.
     */
    @Override
    public final void onAdCollapsed(MaxAd ad) {
        NullSafetyChecks.checkParameter(ad, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        NullSafetyChecks.checkParameter(ad, "p0");
        NullSafetyChecks.checkParameter(maxError, "maxError");
        // State and error are set before the listener is notified so it can read them. With no
        // listener, nothing is reported.
        AdSession adSession = this.session;
        adSession.state = AdStatus.SHOW_FAILED;
        String message = maxError.getMessage();
        NullSafetyChecks.checkResult(message, "getMessage(...)");
        adSession.error = new AdapterError.ApplovinError(message, maxError);
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdShowFailed(this.session);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        NullSafetyChecks.checkParameter(maxAd, "maxAd");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        NullSafetyChecks.checkParameter(ad, "p0");
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        NullSafetyChecks.checkParameter(maxAd, "maxAd");
    }

    /**
     * Non-final no-op defaults that the load listeners override to report the outcome.
     */
    @Override
    public void onAdLoadFailed(String errorMsg, MaxError maxError) {
        NullSafetyChecks.checkParameter(errorMsg, "p0");
        NullSafetyChecks.checkParameter(maxError, "p1");
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        NullSafetyChecks.checkParameter(maxAd, "p0");
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
        NullSafetyChecks.checkParameter(maxAd, "nativeAd");
        AdLoadListener listener = this.session.listener;
        if (listener != null) {
            listener.onAdClicked(this.session);
        }
    }
}
