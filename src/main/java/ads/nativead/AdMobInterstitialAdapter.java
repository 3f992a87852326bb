/*
 * Loads and shows AdMob interstitial ads. loadAd makes a new AdSession for each call, stores the
 * request on it, and starts InterstitialAd.load with a default AdRequest.
 * AdMobInterstitialLoadCallback records the outcome and puts the loaded ad in session.payload.
 * showLoaded must run after that. It casts the payload, attaches full-screen and paid-event
 * callbacks bound to the same session, then shows the ad on the given activity.
 */
package ads.nativead;

import app.ads.AdsApplication;
import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.Interstitial;
import app.wallpaper.listeners.RevenueListener;

import app.ads.AppContextHolder;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobInterstitialAdapter extends AdMobFullScreenAdapter implements Interstitial {
    public AdMobInterstitialAdapter(String str) {
        super(str);
    }

    @Override
    public final void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        // A fresh session for each load keeps the state of separate loads apart. The callback
        // passed in becomes the session's listener.
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        AdsApplication application = AppContextHolder.getAdsApplication();
        // A plain request with no extras.
        AdRequest build = new AdRequest.Builder().build();
        AdMobInterstitialLoadCallback adMobInterstitialLoadCallback = new AdMobInterstitialLoadCallback(adLoadCallback, adSession);
        // The load uses the application from AppContextHolder rather than an activity, together
        // with the unitId from the constructor.
        InterstitialAd.load(application,
                this.unitId,
                build,
                adMobInterstitialLoadCallback);
    }

    @Override
    public final void showLoaded(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(adSession, "session");
        Object ad = adSession.payload;
        InterstitialAd interstitialAd = null;
        // A null or foreign payload, for example after a failed or unfinished load, makes this
        // method do nothing.
        if (ad instanceof InterstitialAd) {
            interstitialAd = (InterstitialAd) ad;
        }
        if (interstitialAd != null) {
            // The callbacks are set before show() so that show, click, dismiss and paid events all
            // reach this session.
            interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(adSession));
            interstitialAd.setOnPaidEventListener(new RevenueListener(adSession));
            interstitialAd.show(activity);
        }
    }

    @Override
    public final AdType type() {
        return AdType.INTERSTITIAL;
    }
}
