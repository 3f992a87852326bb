/*
 * Loads and shows AppLovin interstitial ads. loadAd builds a MaxInterstitialAd, stores it as the
 * payload of a fresh AdSession, registers a listener bound to that session and starts the load.
 * showLoaded gets the ad back from the session's payload, attaches a revenue listener and shows it
 * over the given activity.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.Interstitial;
import app.wallpaper.listeners.RevenueListener;

import app.ads.AppContextHolder;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdapter extends AppLovinAdapterBase implements Interstitial {

    public InterstitialAdapter(String str) {
        super(str);
    }

    @Override
    public void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNullParameter(adRequestConfig, "request");
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(this.unitId, AppContextHolder.getAppContext());
        // A new session per load, so each request gets its own state and payload.
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        adSession.payload = maxInterstitialAd;
        maxInterstitialAd.setListener(new InterstitialLoadListener(adSession, adLoadCallback));
        maxInterstitialAd.loadAd();
    }

    @Override
    public void showLoaded(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Object obj = adSession.payload;
        // Any payload that is not an interstitial is skipped without error.
        MaxInterstitialAd maxInterstitialAd = obj instanceof MaxInterstitialAd ? (MaxInterstitialAd) obj : null;
        if (maxInterstitialAd != null) {
            // The revenue listener is attached at show time and tied to the session being shown.
            maxInterstitialAd.setRevenueListener(new RevenueListener(adSession));
            maxInterstitialAd.showAd(activity);
        }
    }

    @Override
    public AdType type() {
        return AdType.INTERSTITIAL;
    }
}
