// Stand-in for the AppLovin SDK's MaxRewardedAd: grants a placeholder reward when shown.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId) { super(adUnitId, MaxAdFormat.REWARDED); }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
        this.rewardedListener = listener;
    }

    /**
     * Rewards 1 "reward" as soon as the ad displays. The SDK reports the network's reward once the
     * user earns it.
     */
    @Override
    protected void onShown() {
        if (rewardedListener != null) {
            rewardedListener.onUserRewarded(ad, new MaxReward() {
                @Override public String getLabel() { return "reward"; }
                @Override public int getAmount() { return 1; }
            });
        }
    }
}
