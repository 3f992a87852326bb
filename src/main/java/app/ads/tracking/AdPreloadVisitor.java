/*
 * A callback for AdDecoratorSecond with two modes. Variant 0 is applied to an AdLoadCallback and
 * installs a variant 1 instance as that callback's onAdOpened hook. Variant 1 then runs on each
 * opened ad and starts loading the next ad for the same placement, but only when the placement's
 * current type is neither banner nor empty.
 */
package app.ads.tracking;

import runtime.CoroutineUnit;

import logging.AdLog;

import functions.ActionCallback;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdSession;

import com.android.haki.ads.base.AdType;

import checks.NullSafetyChecks;

public final class AdPreloadVisitor implements ActionCallback {
    public final /* synthetic */ int variant;
    public final /* synthetic */ AdDecoratorSecond decorator;

    public /* synthetic */ AdPreloadVisitor(AdDecoratorSecond adDecoratorSecond, int i) {
        this.variant = i;
        this.decorator = adDecoratorSecond;
    }

    public final Object invoke(Object obj) {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        int i = this.variant;
        AdDecoratorSecond adDecoratorSecond = this.decorator;
        switch (i) {
            case 0:
                // Registers variant 1 as the hook on the visitor
                AdLoadCallback adLoadCallback = (AdLoadCallback) obj;
                NullSafetyChecks.checkNotNull(adLoadCallback, "$this$addVisitor");
                adLoadCallback.onAdOpened = new AdPreloadVisitor(adDecoratorSecond, 1);
                return coroutineUnit;
            default:
                NullSafetyChecks.checkNotNull((AdSession) obj, "it");
                // The type is read when the ad opens, not when the hook was installed, so a type
                // change in between is taken into account.
                AdType type = (AdType) adDecoratorSecond.placement.typeState.value;
                // A banner or empty placement type skips the preload, so for those types nothing
                // is loaded here.
                if (!type.isBanner() && !type.isEmpty()) {
                    AdLog.log("Load sẵn preload ad mới cho " + adDecoratorSecond.placement, adDecoratorSecond.logger());
                    adDecoratorSecond.load();
                }
                return coroutineUnit;
        }
    }
}
