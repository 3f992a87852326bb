/*
 * Turns the ad lifecycle callbacks of one AdDecorator into analytics events. Each callback logs a
 * named event through AdDecorator.logEvent, and show and click also record a placement tag in
 * LogRegistry. onAdShowed stores a System.nanoTime mark in shownAt, and onAdDismissed uses that
 * mark to report how long the ad was shown. A duration event is only sent when a show came before
 * the dismissal.
 */
package app.ads.tracking;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;

import app.ads.HakiAdManager;

import app.analytics.LogRegistry;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;

public final class AdAnalyticsListener implements AdLoadListener {
    public final /* synthetic */ AdDecorator decorator;
    /**
     * Stays null until onAdShowed runs and is never cleared. A dismissal therefore measures from
     * the most recent show.
     */
    public Long shownAt;

    public /* synthetic */ AdAnalyticsListener(AdDecorator adDecorator) {
        this.decorator = adDecorator;
    }

    public final void onAdShowFailed(AdSession adSession) {
        // A failed show is logged under its own event name, apart from a successful show.
        AdDecorator.logEvent(this.decorator, "hk_ad_show_failed");
    }

    public final void onAdOpened(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        this.decorator.setResult(adSession);
    }

    public final void onAdDismissed(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecorator adDecorator = this.decorator;
        AdDecorator.logEvent(adDecorator, "hk_ad_dismiss");
        Long timeMark = this.shownAt;
        if (timeMark != null) {
            // The difference is in nanoseconds. DurationEventParams later turns it into whole
            // seconds, so 2_500_000_000 ns is reported as 2.
            long j = System.nanoTime() - timeMark;
            adDecorator.buildAndReport("hk_ad_duration", new DurationEventParams(j));
        }
    }

    public final void onAdRewarded(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecorator.logEvent(this.decorator, "hk_ad_rewarded");
    }

    public final void onAdShowed(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        this.shownAt = System.nanoTime();
        AdDecorator adDecorator = this.decorator;
        AdDecorator.logEvent(adDecorator, "hk_ad_show");
        // Only fullscreen ad types record the placement name with "_AD" added; a placement named
        // "home" records "home_AD".
        if (adDecorator.ad.type().isFullscreen()) {
            HakiAdManager.INSTANCE.getClass();
            LogRegistry.record(adDecorator.placement.name + "_AD", null, 6);
        }
    }

    public final void onAdPaid(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecorator adDecorator = this.decorator;
        // Test ads skip the type-specific impression event but still get the numbered events
        // below.
        if (!adDecorator.isTestAd()) {
            AdDecorator.logEvent(adDecorator, adDecorator.ad.type() + "_impression");
        }
        // Logs one event for each of the eight listed numbers on every paid callback, from
        // ad_impression_0 to ad_impression_90.
        for (Object day : CollectionsKt.listOf(new Integer[]{0, 1, 3, 7, 14, 30, 60, 90})) {
            AdDecorator.logEvent(adDecorator, "ad_impression_" + ((Number) day).intValue());
        }
    }

    public final void onAdClicked(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecorator adDecorator = this.decorator;
        AdDecorator.logEvent(adDecorator, "hk_ad_click");
        HakiAdManager.INSTANCE.getClass();
        // Clicks record the "_ADC" tag for every ad type, not only for fullscreen ones.
        LogRegistry.record(adDecorator.placement.name + "_ADC", null, 6);
    }
}
