// Stand-in for the AdMob SDK's RewardedAd: loads at once (a malformed unit id fails as an invalid request), shows a placeholder screen and grants a placeholder reward once shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlaceholderAd;

public abstract class RewardedAd extends FullScreenAd {
    protected RewardedAd() { super("Rewarded ad"); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError error = PlaceholderAd.invalidUnitError(adUnitId);
        PlaceholderAd.post(error != null ? () -> callback.onAdFailedToLoad(error) : () -> callback.onAdLoaded(new RewardedAd() {}));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // A fixed reward of 1 "reward"; the SDK grants the unit's configured reward.
        showScreen(activity, () -> listener.onUserEarnedReward(new RewardItem() {
            @Override public int getAmount() { return 1; }
            @Override public String getType() { return "reward"; }
        }));
    }
}
