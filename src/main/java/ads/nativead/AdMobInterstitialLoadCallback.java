/*
 * Receives the result of an interstitial load and records it on the AdSession that
 * AdMobInterstitialAdapter created. A failure sets a status and a wrapped error: code 3 gives no
 * fill, and any other code gives load failed. A success sets isLoaded and stores the ad as the
 * payload for showLoaded. Both paths end with onAdOpened on the load listener, so the receiver
 * must check the session to tell them apart.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdLoadListener listener;
    /**
     * This is the session created by loadAd. Its payload is the link between loading and showing.
     */
    public final AdSession session;

    public AdMobInterstitialLoadCallback(AdLoadCallback adLoadCallback, AdSession adSession) {
        this.listener = adLoadCallback;
        this.session = adSession;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "adError");
        AdStatus adStatus = AdStatus.NETWORK_LOAD_FAILED;
        // For example, code 3 gives NETWORK_NO_FILL, while code 2 stays NETWORK_LOAD_FAILED.
        if (loadAdError.getCode() == 3) {
            adStatus = AdStatus.NETWORK_NO_FILL;
        }
        // The state and error are written before the listener call, so the listener sees the final
        // result.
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
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The loaded ad is kept in session.payload, which showLoaded reads.
        InterstitialAd ad = interstitialAd;
        Intrinsics.checkNotNull(ad, "ad");
        // isLoaded and payload are set before onAdOpened, so the listener can call showLoaded
        // straight away.
        this.session.isLoaded = true;
        this.session.payload = ad;
        Network.Companion networkCompanion = Network.Companion;
        AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            loadedAdapterResponseInfo.getAdSourceName();
        }
        ad.getResponseInfo();
        // Success and failure both report through onAdOpened.
        this.listener.onAdOpened(this.session);
    }
}
