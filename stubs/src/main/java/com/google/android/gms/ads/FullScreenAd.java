// Stand-in helper shared by the AdMob full-screen ad stand-ins: shows the placeholder screen and reports its callbacks.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String label;
    private FullScreenContentCallback callback;
    private OnPaidEventListener onPaidEventListener;
    private final ResponseInfo responseInfo = new ResponseInfo();

    protected FullScreenAd(String label) { this.label = label; }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    protected void showScreen(Activity activity, Runnable onShown) {
        PlaceholderAd.showScreen(activity, label, () -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            OnPaidEventListener paid = onPaidEventListener;
            // A zero USD value is reported on each show, where the SDK reports the ad's estimated
            // earnings.
            if (paid != null) paid.onPaidEvent(new AdValue(0L, "USD"));
            onShown.run();
        }, () -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
