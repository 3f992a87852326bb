/*
 * Loads and shows AppLovin app-open ads. loadAd creates a MaxAppOpenAd for the unit, wraps it in a
 * new AdSession as the payload, attaches a load listener bound to that session and starts loading.
 * showLoaded later takes that session back, recovers the ad from its payload and shows it.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AppOpenAd;
import app.wallpaper.listeners.RevenueListener;

import app.ads.AppContextHolder;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.applovin.mediation.ads.MaxAppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdapter extends AppLovinAdapterBase implements AppOpenAd {

    public AppOpenAdapter(String str) {
        super(str);
    }

    @Override
    public void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNullParameter(adRequestConfig, "request");
        MaxAppOpenAd maxAppOpenAd = new MaxAppOpenAd(this.unitId, AppContextHolder.getAppContext());
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        // The ad object is kept in the payload so showLoaded can find it from the session alone.
        adSession.payload = maxAppOpenAd;
        maxAppOpenAd.setListener(new AppOpenLoadListener(adSession, adLoadCallback));
        maxAppOpenAd.loadAd();
    }

    @Override
    public void showLoaded(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Object obj = adSession.payload;
        // A payload of any other type, or null, makes showLoaded do nothing.
        MaxAppOpenAd maxAppOpenAd = obj instanceof MaxAppOpenAd ? (MaxAppOpenAd) obj : null;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.setRevenueListener(new RevenueListener(adSession));
            maxAppOpenAd.showAd();
        }
    }

    @Override
    public AdType type() {
        return AdType.APP_OPEN;
    }
}
