/*
 * Loads an AdMob rewarded ad for unitId on the ads application context, then shows it with a
 * reward hook. loadAd wraps the request in a new AdSession and reports to the load callback
 * whether the load succeeds or fails. showLoaded must then get that same session, whose payload
 * holds the loaded RewardedAd.
 */
package ads.nativead;

import android.app.Activity;

import app.ads.AdsApplication;
import app.ads.AppContextHolder;
import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.AdStatus;
import app.wallpaper.listeners.RevenueListener;
import app.wallpaper.listeners.Rewarded;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.AdapterError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * AdMob rewarded ad, in the shape of AdMobInterstitialAdapter; the reward item goes to
 * session.extra and listeners hear onAdRewarded.
 */
public final class AdMobRewardedAdapter extends AdMobFullScreenAdapter implements Rewarded {
    public AdMobRewardedAdapter(String str) {
        super(str);
    }

    @Override
    public final void loadAd(AdRequestConfig adRequestConfig, AdLoadCallback adLoadCallback) {
        // The session is created before the load starts, so both SDK callbacks fill the same
        // object that the caller later passes to showLoaded.
        AdSession adSession = new AdSession(this, adLoadCallback);
        adSession.request = adRequestConfig;
        AdsApplication application = AppContextHolder.getAdsApplication();
        RewardedAd.load(application, this.unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                adSession.isLoaded = true;
                adSession.payload = ad;
                adLoadCallback.onAdOpened(adSession);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Error code 3 is recorded as NETWORK_NO_FILL and every other code as
                // NETWORK_LOAD_FAILED. The SDK error is kept inside an AdmobError, and isLoaded
                // stays false.
                adSession.state = error.getCode() == 3 ? AdStatus.NETWORK_NO_FILL : AdStatus.NETWORK_LOAD_FAILED;
                adSession.error = new AdapterError.AdmobError(error.getMessage(), error);
                adLoadCallback.onAdOpened(adSession);
            }
        });
    }

    @Override
    public final void showLoaded(Activity activity, AdSession adSession) {
        // A session whose payload is missing or is not a RewardedAd is ignored: nothing is shown
        // and no listener is called.
        if (adSession.payload instanceof RewardedAd) {
            RewardedAd rewardedAd = (RewardedAd) adSession.payload;
            rewardedAd.setFullScreenContentCallback(new AdMobFullScreenCallback(adSession));
            rewardedAd.setOnPaidEventListener(new RevenueListener(adSession));
            // The reward is stored in extra before listeners hear onAdRewarded, so a listener can
            // read it from the session. A session without a listener still keeps the reward, but
            // nobody is told.
            rewardedAd.show(activity, reward -> {
                adSession.extra = reward;
                AdLoadListener listener = adSession.listener;
                if (listener != null) {
                    listener.onAdRewarded(adSession);
                }
            });
        }
    }

    @Override
    public final AdType type() {
        return AdType.REWARDED;
    }
}
