package app.wallpaper.listeners;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.firebase.FirebaseHelper;
import app.observers.PluginManager;
import app.views.NativeViewUtil;

/**
 * Forwards each session event to PluginManager.lifecycleObserver; onAdOpened is the only one
 * dropped.
 */
public final class AnalyticsVisitor implements AdLoadListener {
    @Override
    public final void onAdShowFailed(AdSession session) {
        PluginManager.lifecycleObserver.onAdShowFailed(session);
    }

    @Override
    public final void onAdPaid(AdSession session) {
        PluginManager.lifecycleObserver.onAdPaid(session);
        NativeViewUtil nativeViewUtil = session.revenue;
        // Only AppLovin revenue is logged to Firebase; AdmobRevenue or null revenue gets just the
        // observer call.
        if (nativeViewUtil instanceof ApplovinRevenue) {
            FirebaseAnalytics analytics = FirebaseHelper.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "appLovin");
            MaxAd maxAd = ((ApplovinRevenue) nativeViewUtil).maxAd;
            String adUnitId = maxAd.getAdUnitId();
            bundle.putString("ad_unit_name", adUnitId);
            String label = maxAd.getFormat().getLabel();
            bundle.putString("ad_format", label);
            String networkName = maxAd.getNetworkName();
            bundle.putString("ad_source", networkName);
            // Revenue goes out as value with currency fixed to USD, the parameter pair Firebase's
            // ad_impression event uses.
            bundle.putDouble("value", maxAd.getRevenue());
            bundle.putString("currency", "USD");
            analytics.a(bundle, "ad_impression");
        }
    }

    @Override
    public final void onAdRewarded(AdSession session) {
        PluginManager.lifecycleObserver.onAdRewarded(session);
    }

    @Override
    public final void onAdOpened(AdSession session) {
    }

    @Override
    public final void onAdClicked(AdSession session) {
        PluginManager.lifecycleObserver.onAdClicked(session);
    }

    @Override
    public final void onAdShowed(AdSession session) {
        PluginManager.lifecycleObserver.onAdShowed(session);
    }

    @Override
    public final void onAdDismissed(AdSession session) {
        PluginManager.lifecycleObserver.onAdDismissed(session);
    }
}
