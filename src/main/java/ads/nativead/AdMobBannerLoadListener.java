/*
 * Receives load results for an AdMob banner view and records them on the shared AdSession before
 * telling the load listener. A failure sets a status and a wrapped error: code 3 gives no fill,
 * and any other code gives load failed. A success only marks the session loaded. Both paths end in
 * onAdOpened. Clicks and impressions come from the AdMobListener base with the same session.
 */
package ads.nativead;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;

import com.android.haki.ads.base.AdapterError;
import com.android.haki.ads.base.Network;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns banner load results into session state. The AdView holds the banner, so session.payload is
 * never set here.
 */
public final class AdMobBannerLoadListener extends AdMobListener {
    public final AdLoadListener listener;
    /**
     * AdListener.onAdLoaded takes no argument, so the banner is kept here to reach its response
     * info after a load.
     */
    public final AdView adView;
    /**
     * This is the same object passed to super. Base-class click and impression events and the load
     * results here all act on one session.
     */
    public final AdSession session2;

    public AdMobBannerLoadListener(AdSession adSession, AdLoadCallback adLoadCallback, AdView adView) {
        super(adSession);
        this.session2 = adSession;
        this.listener = adLoadCallback;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "adError");
        AdStatus adStatus = AdStatus.NETWORK_LOAD_FAILED;
        // For example, code 3 gives NETWORK_NO_FILL, while code 1 stays NETWORK_LOAD_FAILED.
        if (loadAdError.getCode() == 3) {
            adStatus = AdStatus.NETWORK_NO_FILL;
        }
        this.session2.state = adStatus;
        AdSession adSession = this.session2;
        String message = loadAdError.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        // The message and the full LoadAdError are kept together, so listeners can reach the raw
        // error as well.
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
        // Failure still calls onAdOpened. The listener must check status and loaded.
        this.listener.onAdOpened(this.session2);
    }

    @Override
    public final void onAdLoaded() {
        // Only isLoaded changes on success. The state keeps whatever value it already had.
        this.session2.isLoaded = true;
        Network.Companion networkCompanion = Network.Companion;
        BaseAdView bannerView = this.adView;
        ResponseInfo responseInfo = bannerView.getResponseInfo();
        if (responseInfo != null) {
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
            if (loadedAdapterResponseInfo != null) {
                loadedAdapterResponseInfo.getAdSourceName();
            }
        }
        bannerView.getResponseInfo();
        // This is the same callback the failure path uses, but now with isLoaded set to true.
        this.listener.onAdOpened(this.session2);
    }
}
