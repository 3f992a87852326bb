// Stand-in for the AdMob SDK's InterstitialAd: loads at once and shows a placeholder screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.PlaceholderAd;

public abstract class InterstitialAd extends FullScreenAd {
    protected InterstitialAd() { super("Interstitial ad"); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        PlaceholderAd.post(() -> callback.onAdLoaded(new InterstitialAd() {}));
    }

    public void show(Activity activity) {
        showScreen(activity, () -> {});
    }
}
