/*
 * Receives native-ad load results from a MaxNativeAdLoader and records them on the session before
 * calling the load callback. On success the loaded MaxAd becomes the session payload, and the
 * loader is kept in the session extras under nativeAdLoader, so code holding only the session can
 * reach both. Clicks and display failures are handled by the ad-view base class on the same
 * session.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.android.haki.ads.base.Network;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load listener for native ads. Both success and failure report through onAdOpened.
 */
public final class NativeAdLoadListener extends AdViewListenerBase {

    public final AdLoadListener callback;
    /**
     * Loader that produced the ad, kept so it can be stored in the session.
     */
    public final MaxNativeAdLoader loader;
    public final AdSession loadSession;

    public NativeAdLoadListener(AdSession session, MaxNativeAdLoader loader, AdLoadCallback callback) {
        super(session);
        this.loadSession = session;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView view, MaxAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        this.loadSession.payload = nativeAd;
        this.loadSession.isLoaded = true;
        // Any code that reads the loader back from extras must use this same key string.
        this.loadSession.extras.put("nativeAdLoader", this.loader);
        Network.Companion companion = Network.Companion;
        nativeAd.getNetworkName();
        this.callback.onAdOpened(this.loadSession);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(maxError, "maxError");
        AdSession adSession = this.loadSession;
        // Failure records state and an ApplovinError from the MaxError message; payload and
        // isLoaded are left unchanged.
        adSession.state = AdStatus.NETWORK_LOAD_FAILED;
        String message = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        adSession.error = new AdapterError.ApplovinError(message, maxError);
        Network.Companion companion = Network.Companion;
        this.callback.onAdOpened(this.loadSession);
    }
}
