/*
 * Receives the result of an app-open load and records it on the AdSession that AdMobAppOpenAdapter
 * created. A failure stores a status and a wrapped LoadAdError: code 3 gives no fill, and any
 * other code gives load failed. A success sets isLoaded and the payload that showLoaded later
 * casts to AppOpenAd. Either way, the load listener is then told through onAdOpened with the same
 * session.
 */
package ads.nativead;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.android.haki.ads.base.Network;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoadListener listener;
    /**
     * This is the session made by loadAd. Writing its payload here is what lets showLoaded find
     * the ad.
     */
    public final AdSession session;

    public AppOpenLoadCallback(AdLoadCallback adLoadCallback, AdSession adSession) {
        this.listener = adLoadCallback;
        this.session = adSession;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "adError");
        AdStatus adStatus = AdStatus.NETWORK_LOAD_FAILED;
        // For example, code 3 gives NETWORK_NO_FILL, and any other code such as 1 gives
        // NETWORK_LOAD_FAILED.
        if (loadAdError.getCode() == 3) {
            adStatus = AdStatus.NETWORK_NO_FILL;
        }
        // The state goes first, then the error, then the listener call, so the listener never sees
        // a half-filled session.
        this.session.state = adStatus;
        AdSession adSession = this.session;
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        AdapterError.AdmobError admobError = new AdapterError.AdmobError(message, loadAdError);
        adSession.error = admobError;
        Network.Companion networkCompanion = Network.Companion;
        ResponseInfo responseInfo = loadAdError.getResponseInfo();
        if (responseInfo != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                loadedAdapterResponseInfo.getAdSourceName();
            }
        }
        loadAdError.getResponseInfo();
        this.listener.onAdOpened(this.session);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // On success the ad is kept in session.payload, which showLoaded reads later.
        AppOpenAd ad = appOpenAd;
        Intrinsics.checkNotNull(ad, "ad");
        // Both fields are set before the listener call, so the ad can be shown from inside
        // onAdOpened.
        this.session.isLoaded = true;
        this.session.payload = ad;
        Network.Companion networkCompanion = Network.Companion;
        AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            loadedAdapterResponseInfo.getAdSourceName();
        }
        ad.getResponseInfo();
        // The same callback as the failure path, now with isLoaded set to true.
        this.listener.onAdOpened(this.session);
    }
}
