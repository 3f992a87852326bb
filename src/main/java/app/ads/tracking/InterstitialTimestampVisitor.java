/*
 * A callback for AdDecoratorFourth with two modes. Variant 0 installs a variant 1 instance as an
 * AdLoadCallback's onAdShowed hook. Variant 1 sets the static lastInterstitialTime to the current
 * wall-clock time whenever the decorator's ad unit is an interstitial. Because the timestamp is
 * static, all AdDecoratorFourth instances share it.
 */
package app.ads.tracking;

import runtime.CoroutineUnit;

import functions.ActionCallback;

import app.wallpaper.listeners.AdLoadCallback;

import com.android.haki.ads.base.AdType;

import checks.NullSafetyChecks;

public final class InterstitialTimestampVisitor implements ActionCallback {
    public final /* synthetic */ int variant;
    public final /* synthetic */ AdDecoratorFourth decorator;

    public /* synthetic */ InterstitialTimestampVisitor(AdDecoratorFourth adDecoratorFourth, int i) {
        this.variant = i;
        this.decorator = adDecoratorFourth;
    }

    public final Object invoke(Object obj) {
        int i = this.variant;
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        switch (i) {
            case 0:
                // Registers variant 1 as the hook on the visitor
                AdLoadCallback adLoadCallback = (AdLoadCallback) obj;
                NullSafetyChecks.checkNotNull(adLoadCallback, "$this$addVisitor");
                adLoadCallback.onAdShowed = new InterstitialTimestampVisitor(this.decorator, 1);
                return coroutineUnit;
            default:
                // Shows of any other ad type leave the timestamp unchanged, so it always reflects
                // the last interstitial shown.
                if (this.decorator.adUnit.type() == AdType.INTERSTITIAL) {
                    AdDecoratorFourth.lastInterstitialTime = System.currentTimeMillis();
                }
                return coroutineUnit;
        }
    }
}
