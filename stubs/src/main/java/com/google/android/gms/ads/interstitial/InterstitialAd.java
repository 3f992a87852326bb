// Stand-in for the AdMob SDK's InterstitialAd: loads at once (a malformed unit id fails as an invalid request) and shows a placeholder screen.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlaceholderAd;

public abstract class InterstitialAd extends FullScreenAd {
    protected InterstitialAd() { super("Interstitial ad"); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError error = PlaceholderAd.invalidUnitError(adUnitId);
        // The request is ignored, while the SDK fetches an ad with it.
        PlaceholderAd.post(error != null ? () -> callback.onAdFailedToLoad(error) : () -> callback.onAdLoaded(new InterstitialAd() {}));
    }

    public void show(Activity activity) {
        showScreen(activity, () -> {});
    }
}
