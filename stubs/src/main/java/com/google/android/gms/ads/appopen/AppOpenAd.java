// Stand-in for the AdMob SDK's AppOpenAd: loads at once (a malformed unit id fails as an invalid request) and shows a placeholder screen.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.PlaceholderAd;

public abstract class AppOpenAd extends FullScreenAd {
    protected AppOpenAd() { super("App open ad"); }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        LoadAdError error = PlaceholderAd.invalidUnitError(adUnitId);
        // The request is ignored, while the SDK fetches an ad with it.
        PlaceholderAd.post(error != null ? () -> callback.onAdFailedToLoad(error) : () -> callback.onAdLoaded(new AppOpenAd() {}));
    }

    public void show(Activity activity) {
        showScreen(activity, () -> {});
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
