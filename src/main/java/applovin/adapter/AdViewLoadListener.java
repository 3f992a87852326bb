/*
 * Load listener for MAX ad views that records a load result on the session and hands it to the
 * load callback. On success it marks the session loaded. On failure it stores NETWORK_LOAD_FAILED
 * with an ApplovinError built from the MaxError message. Click and display-failure handling come
 * from the base class, which works on the same session object.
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

import kotlin.jvm.internal.Intrinsics;

public final class AdViewLoadListener extends AdViewListenerBase {

    public final AdLoadListener callback;
    /**
     * Same object as the base class's session; both names refer to one AdSession.
     */
    public final AdSession loadSession;

    public AdViewLoadListener(AdSession session, AdLoadCallback callback) {
        super(session);
        this.loadSession = session;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        // Set before the callback so it can test isLoaded on the session.
        this.loadSession.isLoaded = true;
        Network.Companion companion = Network.Companion;
        maxAd.getNetworkName();
        this.callback.onAdOpened(this.loadSession);
    }

    @Override
    public void onAdLoadFailed(String errorMsg, MaxError maxError) {
        Intrinsics.checkNotNullParameter(errorMsg, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        // State and error are set before onAdOpened, which success also calls, so the
        // callback can tell the outcomes apart.
        AdSession adSession = this.loadSession;
        adSession.state = AdStatus.NETWORK_LOAD_FAILED;
        String message = maxError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        adSession.error = new AdapterError.ApplovinError(message, maxError);
        Network.Companion companion = Network.Companion;
        this.callback.onAdOpened(this.loadSession);
    }
}
