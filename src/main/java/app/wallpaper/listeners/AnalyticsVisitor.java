/*
 * Turns session events into calls on PluginManager's lifecycle observer, plus a Firebase event for
 * AppLovin revenue. The mapping is fixed: show failed goes to onSessionPaused, paid to
 * onSessionPrepared, clicked to onSessionDestroyed, showed to onSessionResumed and dismissed to
 * onSessionClosed. Opened and rewarded events do nothing.
 */
package app.wallpaper.listeners;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.observers.PluginManager;

/**
 * Forwards each session event to PluginManager.lifecycleObserver; onAdOpened is the only one
 * dropped.
 */
public final class AnalyticsVisitor implements AdLoadListener {
    @Override
    public final void onAdShowFailed(AdSession session) {
        PluginManager.INSTANCE.getLifecycleObserver().onSessionPaused(session);
    }

    @Override
    public final void onAdPaid(AdSession session) {
        PluginManager.INSTANCE.getLifecycleObserver().onSessionPrepared(session);
        // Relies on session.revenue being set before onAdPaid, as RevenueListener does. AdMob
        // revenue only reaches the observer; only AppLovin revenue is also logged to Firebase.
        AdRevenue nativeViewUtil = session.revenue;
        if (nativeViewUtil instanceof ApplovinRevenue) {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app.ads.AppContextHolder.getAppContext());
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "appLovin");
            MaxAd maxAd = ((ApplovinRevenue) nativeViewUtil).maxAd;
            String adUnitId = maxAd.getAdUnitId();
            bundle.putString("ad_unit_name", adUnitId);
            String label = maxAd.getFormat().getLabel();
            bundle.putString("ad_format", label);
            String networkName = maxAd.getNetworkName();
            bundle.putString("ad_source", networkName);
            bundle.putDouble("value", maxAd.getRevenue());
            bundle.putString("currency", "USD");
            // Sent as Firebase's ad_impression event, with the MAX revenue as value in USD.
            analytics.logEvent("ad_impression", bundle);
        }
    }

    @Override
    public final void onAdRewarded(AdSession session) {
        // ObserverDispatcher has no reward event.
    }

    @Override
    public final void onAdOpened(AdSession session) {
    }

    @Override
    public final void onAdClicked(AdSession session) {
        PluginManager.INSTANCE.getLifecycleObserver().onSessionDestroyed(session);
    }

    @Override
    public final void onAdShowed(AdSession session) {
        PluginManager.INSTANCE.getLifecycleObserver().onSessionResumed(session);
    }

    @Override
    public final void onAdDismissed(AdSession session) {
        PluginManager.INSTANCE.getLifecycleObserver().onSessionClosed(session);
    }
}
