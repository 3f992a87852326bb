/*
 * Bridges both SDKs' paid-revenue callbacks into the session's listener chain. Each event is
 * wrapped as AdmobRevenue or ApplovinRevenue, stored on the shared AdSession, then reported as
 * onAdPaid to session.listener. With no listener set, the revenue is still recorded but no
 * listener is told.
 */
package app.wallpaper.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RevenueListener implements OnPaidEventListener, MaxAdRevenueListener {
    public final AdSession session;

    public RevenueListener(AdSession session) {
        this.session = session;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdmobRevenue revenue = new AdmobRevenue(adValue);
        AdSession adSession = this.session;
        // Set before notifying because AnalyticsVisitor reads session.revenue in onAdPaid; a
        // later paid event overwrites it.
        adSession.revenue = revenue;
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdPaid(adSession);
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        ApplovinRevenue revenue = new ApplovinRevenue(maxAd);
        AdSession adSession = this.session;
        // Same order as the AdMob path: the revenue is stored first, then the listener is
        // notified.
        adSession.revenue = revenue;
        AdLoadListener listener = adSession.listener;
        if (listener != null) {
            listener.onAdPaid(adSession);
        }
    }
}
