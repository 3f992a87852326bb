/*
 * A callback for AdDecoratorThird with two modes. Variant 0 installs a variant 1 instance as an
 * AdLoadCallback's onAdDismissed hook. Variant 1 decides, on each dismissal, whether to schedule
 * an AdActivityRefreshCoroutine through DeferredAdAction variant 0. Scheduling needs three things:
 * the testAdDetectorEnabled remote-config flag is on, the detection count is five or less, and the
 * decorator is not already a test ad.
 */
package app.ads.tracking;

import runtime.CoroutineUnit;

import functions.ActionCallback;

import app.wallpaper.listeners.AdLoadCallback;
import app.wallpaper.listeners.AdSession;

import reflection.KProperty;

import android.os.Handler;
import android.os.Looper;

import runners.CallbackRunnable;

import app.config.RemoteConfig;

import app.remoteconfig.RemoteConfigProperty;

import checks.NullSafetyChecks;

public final class TestAdDetectorVisitor implements ActionCallback {
    public final /* synthetic */ int variant;
    public final /* synthetic */ AdDecoratorThird decorator;

    public /* synthetic */ TestAdDetectorVisitor(AdDecoratorThird adDecoratorThird, int i) {
        this.variant = i;
        this.decorator = adDecoratorThird;
    }

    public final Object invoke(Object obj) {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        int i = this.variant;
        AdDecoratorThird adDecoratorThird = this.decorator;
        switch (i) {
            case 0:
                // Registers variant 1 as the hook on the visitor
                AdLoadCallback adLoadCallback = (AdLoadCallback) obj;
                NullSafetyChecks.checkNotNull(adLoadCallback, "$this$addVisitor");
                adLoadCallback.onAdDismissed = new TestAdDetectorVisitor(adDecoratorThird, 1);
                return coroutineUnit;
            default:
                AdSession adSession = (AdSession) obj;
                NullSafetyChecks.checkNotNull(adSession, "session");
                adDecoratorThird.getClass();
                RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
                remoteConfig.getClass();
                RemoteConfigProperty remoteConfigProperty = RemoteConfig.testAdDetectorEnabled;
                KProperty[] kPropertyArr = RemoteConfig.properties;
                // When the flag is off, the whole check is skipped and nothing is scheduled.
                if (((Boolean) remoteConfigProperty.getValue(remoteConfig, kPropertyArr[4])).booleanValue()) {
                    AdDecoratorThirdCompanion companion = AdDecoratorThird.companion;
                    companion.getClass();
                    // Once the shared count goes above 5, for example 6, the flag is switched off,
                    // so later dismissals skip detection entirely. Each coroutine run adds one to
                    // this count.
                    if (((Number) AdDecoratorThird.testAdDetectedCount.getValue(companion, AdDecoratorThirdCompanion.properties[0])).longValue() > 5) {
                        KProperty kProperty = kPropertyArr[4];
                        remoteConfigProperty.setValue(Boolean.FALSE, kProperty);
                        adDecoratorThird.logger().debug("Skips test ad detector cause it's detected more than 5 times");
                    } else if (!adDecoratorThird.isTestAd()) {
                        Looper mainLooper = Looper.getMainLooper();
                        NullSafetyChecks.checkNotNull(mainLooper, "looper");
                        // The runnable runs on the main thread 500 ms after the dismissal and only
                        // then launches the coroutine. The current activity is therefore read at
                        // that later point, not at the moment of dismissal.
                        new Handler(mainLooper).postDelayed(new CallbackRunnable(new DeferredAdAction(0, adDecoratorThird, adSession), 24), 500);
                    }
                }
                return coroutineUnit;
        }
    }
}
