/*
 * Loads and shows AdMob app-open ads. loadAd makes a fresh AdSession for each call, attaches the
 * request, and starts AppOpenAd.load. AppOpenLoadCallback then stores the loaded ad in
 * session.payload and notifies the callback. showLoaded must come after a successful load. It
 * takes the ad from the payload, points its full-screen and paid events at the same session, then
 * shows it.
 */
package ads.nativead;

import app.ads.AdsApplication;
import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.RevenueListener;

import app.ads.AppContextHolder;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdMobAppOpenAdapter extends AdMobFullScreenAdapter implements app.wallpaper.listeners.AppOpenAd {
    public AdMobAppOpenAdapter(String str) {
        super(str);
    }

    @Override
    public final void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNull(adRequestConfig, "request");
        // Each load gets its own session, so results and state from one load never mix with
        // another.
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        AdsApplication application = AppContextHolder.getAdsApplication();
        // A default request with no extras or targeting.
        AdRequest build = new AdRequest.Builder().build();
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback(adLoadCallback, adSession);
        // The load uses the application from AppContextHolder as its context and the unitId set
        // through the constructor.
        AppOpenAd.load(application,
                this.unitId,
                build,
                appOpenLoadCallback);
    }

    @Override
    public final void showLoaded(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNull(activity, "activity");
        Intrinsics.checkNotNull(adSession, "session");
        Object ad = adSession.payload;
        AppOpenAd appOpenAd = null;
        // If the payload is null or not an AppOpenAd, for example after a failed load, nothing is
        // shown and no callback fires.
        if (ad instanceof AppOpenAd) {
            appOpenAd = (AppOpenAd) ad;
        }
        if (appOpenAd != null) {
            // The callbacks are attached before show() so that the first show events already reach
            // this session.
            appOpenAd.setFullScreenContentCallback(new AdMobFullScreenCallback(adSession));
            appOpenAd.setOnPaidEventListener(new RevenueListener(adSession));
            appOpenAd.show(activity);
        }
    }

    @Override
    public final AdType type() {
        return AdType.APP_OPEN;
    }
}
