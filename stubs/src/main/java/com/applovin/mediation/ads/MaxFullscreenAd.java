// Stand-in helper for the AppLovin full-screen ad stand-ins: loads at once, shows a placeholder screen, reports callbacks.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.PlaceholderMaxAd;
import com.google.android.gms.ads.PlaceholderAd;

public abstract class MaxFullscreenAd {
    protected final PlaceholderMaxAd ad;
    protected MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    protected MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.ad = new PlaceholderMaxAd(adUnitId, format);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public boolean isReady() { return ready; }

    /**
     * Loads always succeed here; the SDK may report onAdLoadFailed instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd(Activity activity) {
        ready = false;
        PlaceholderAd.showScreen(activity, "Ad " + ad.getFormat().getLabel(), () -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onShown();
        }, () -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    protected void onShown() {}
}
