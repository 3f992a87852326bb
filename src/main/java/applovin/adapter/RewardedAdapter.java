/*
 * Loads and shows AppLovin rewarded ads. loadAd gets the MaxRewardedAd for the unit from
 * MaxRewardedAd.getInstance, puts it in a new AdSession as payload, binds a load listener to that
 * session and starts loading. showLoaded finds the ad again through the payload, adds a revenue
 * listener and shows it on the activity.
 */
package applovin.adapter;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.Rewarded;
import app.wallpaper.listeners.RevenueListener;

import app.ads.AppContextHolder;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.applovin.mediation.ads.MaxRewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdapter extends AppLovinAdapterBase implements Rewarded {

    public RewardedAdapter(String str) {
        super(str);
    }

    @Override
    public void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        Intrinsics.checkNotNullParameter(adRequestConfig, "request");
        // getInstance is used rather than a constructor; the listener set below is bound to the
        // session created for this call.
        MaxRewardedAd instance = MaxRewardedAd.getInstance(this.unitId, AppContextHolder.getAppContext());
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        adSession.payload = instance;
        instance.setListener(new RewardedLoadListener(adSession, adLoadCallback));
        instance.loadAd();
    }

    @Override
    public void showLoaded(Activity activity, AdSession adSession) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Object obj = adSession.payload;
        // Other payload types leave showLoaded doing nothing.
        MaxRewardedAd maxRewardedAd = obj instanceof MaxRewardedAd ? (MaxRewardedAd) obj : null;
        if (maxRewardedAd != null) {
            maxRewardedAd.setRevenueListener(new RevenueListener(adSession));
            maxRewardedAd.showAd(activity);
        }
    }

    @Override
    public AdType type() {
        return AdType.REWARDED;
    }
}
