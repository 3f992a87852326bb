/*
 * Load listener for app-open ads that turns MAX load results into session state before calling the
 * load callback. Display, hide, click and reward events are handled by the inherited rewarded-ad
 * base, which works on the same session.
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

public final class AppOpenLoadListener extends RewardedAdListenerBase {

    public final AdLoadListener callback;
    /**
     * Alias of the base class's session.
     */
    public final AdSession loadSession;

    public AppOpenLoadListener(AdSession session, AdLoadCallback callback) {
        super(session);
        this.loadSession = session;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        // isLoaded is raised before the callback so the receiver sees a finished load.
        this.loadSession.isLoaded = true;
        Network.Companion companion = Network.Companion;
        maxAd.getNetworkName();
        this.callback.onAdOpened(this.loadSession);
    }

    @Override
    public void onAdLoadFailed(String errorMsg, MaxError maxError) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        Intrinsics.checkNotNullParameter(maxError, "maxError");
        // State and error are written before the callback, since success and failure both report
        // through onAdOpened.
        AdSession adSession = this.loadSession;
        adSession.state = AdStatus.NETWORK_LOAD_FAILED;
        // Unlike the ad-view and native listeners, the error message comes from the errorMsg
        // argument, not from maxError.getMessage().
        adSession.error = new AdapterError.ApplovinError(errorMsg, maxError);
        Network.Companion companion = Network.Companion;
        this.callback.onAdOpened(this.loadSession);
    }
}
