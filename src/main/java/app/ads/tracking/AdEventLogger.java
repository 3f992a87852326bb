/*
 * Passes each ad callback for an AdDecoratorPrimary's placement on to
 * AdStateRegistry.globalListener. Every handler first writes a log line, through the decorator's
 * logger, that names the placement and includes the session. It then forwards the call with the
 * placement, so the global listener can tell placements apart. onAdOpened is the only handler that
 * only checks its argument and forwards nothing.
 */
package app.ads.tracking;

import logging.AdLog;

import app.ads.HakiAdManager;

import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdSession;

import adstate.AdStateRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventLogger implements AdLoadListener {
    public final /* synthetic */ AdDecoratorPrimary decorator;

    public /* synthetic */ AdEventLogger(AdDecoratorPrimary adDecoratorPrimary) {
        this.decorator = adDecoratorPrimary;
    }

    /**
     * Unlike the other handlers, this one does not null-check the session. A null session is
     * written into the log text as "null" and is still passed to the global listener.
     */
    public final void onAdShowFailed(AdSession adSession) {
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad showed failed t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Error: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        // The global listener is read from the registry on every call. Replacing it in
        // AdStateRegistry takes effect from the next callback.
        AdStateRegistry.globalListener.onAdShowFailed(adDecoratorPrimary.placement, adSession);
    }

    /**
     * An opened ad produces no log line and no forward; only the non-null check runs.
     */
    public final void onAdOpened(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
    }

    public final void onAdDismissed(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad dismissed t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Ad: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        // The global listener is told about the dismissal after the log line has been written, as
        // in every other forwarding handler.
        AdStateRegistry.globalListener.onAdDismissed(adDecoratorPrimary.placement, adSession);
    }

    public final void onAdRewarded(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad rewarded t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Reward: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        AdStateRegistry.globalListener.onAdRewarded(adDecoratorPrimary.placement, adSession);
    }

    public final void onAdShowed(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad showed t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Result: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        AdStateRegistry.globalListener.onAdShowed(adDecoratorPrimary.placement, adSession);
    }

    public final void onAdPaid(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad paid t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Revenue: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        // The same session object that the log line labels as revenue is what the global listener
        // receives.
        AdStateRegistry.globalListener.onAdPaid(adDecoratorPrimary.placement, adSession);
    }

    public final void onAdClicked(AdSession adSession) {
        Intrinsics.checkNotNull(adSession, "session");
        AdDecoratorPrimary adDecoratorPrimary = this.decorator;
        AdLog.log("Th\u00f4ng b\u00e1o to\u00e0n app ad clicked t\u1ea1i placement " + adDecoratorPrimary.placement.name + ". Ad: " + adSession, adDecoratorPrimary.getLog());
        HakiAdManager adManager = HakiAdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        AdStateRegistry.globalListener.onAdClicked(adDecoratorPrimary.placement, adSession);
    }
}
