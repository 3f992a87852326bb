/*
 * Runs one pass of inspection when launched. It reads the current activity from AdStateRegistry
 * and keeps it only if it is alive and is a Google AdActivity or an AppLovinFullscreenActivity. It
 * then passes that activity's root view and the session's view to AdDecoratorThird.inspectView.
 * Last, it adds one to the shared testAdDetectedCount remote-config counter, which
 * TestAdDetectorVisitor reads to stop scheduling this work once the count passes five. The body
 * never suspends, so invokeSuspend always finishes in the same call.
 */
package app.ads.tracking;

import runtime.CoroutineUnit;

import coroutines.Continuation;

import intrinsics.CoroutineState;

import lambdas.SuspendLambda;

import functions.SuspendFunction2;

import results.ResultUtil;

import android.app.Activity;

import reflection.KProperty;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.gms.ads.AdActivity;

import tasks.TaskScope;

import adstate.AdStateRegistry;

import utils.ActivityChecks;

import app.ads.AdManager;

import app.remoteconfig.RemoteConfigProperty;

import app.wallpaper.listeners.AdSession;

public final class AdActivityRefreshCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final /* synthetic */ AdDecoratorThird decorator;
    public final /* synthetic */ AdSession session;

    public AdActivityRefreshCoroutine(AdDecoratorThird adDecoratorThird, AdSession adSession, Continuation continuation) {
        super(2, continuation);
        this.decorator = adDecoratorThird;
        this.session = adSession;
    }

    /**
     * Makes a new instance that carries the same decorator and session. The scope argument is
     * ignored, so each launch works on its own copy.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdActivityRefreshCoroutine(this.decorator, this.session, continuation);
    }

    /**
     * Runs the body straight away on the new copy and returns Unit. It never returns the suspended
     * marker, because nothing in the body suspends.
     */
    public final Object invoke(Object obj, Object obj2) {
        AdActivityRefreshCoroutine adActivityRefreshCoroutine = (AdActivityRefreshCoroutine) create((TaskScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        adActivityRefreshCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        AdManager adManager = AdManager.INSTANCE;
        AdStateRegistry adStateRegistry = AdStateRegistry.INSTANCE;
        adStateRegistry.getClass();
        Activity activity = (Activity) AdStateRegistry.currentActivity.getValue(AdStateRegistry.properties[1]);
        Activity activity2 = null;
        // A finishing or destroyed activity is treated as absent, so no view from a torn-down
        // window is passed on.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = null;
        }
        // Only full-screen ad activities are inspected
        if (activity != null && ((activity instanceof AdActivity) || (activity instanceof AppLovinFullscreenActivity))) {
            activity2 = activity;
        }
        AdDecoratorThirdCompanion companion = AdDecoratorThird.companion;
        AdDecoratorThird adDecoratorThird = this.decorator;
        adDecoratorThird.getClass();
        // ActivityChecks.isUsable is checked again here, before the window's decor view is read.
        if (activity2 != null && ActivityChecks.isUsable(activity2)) {
            adDecoratorThird.inspectView(activity2.getWindow().getDecorView().getRootView());
        }
        // The session's own view is inspected on every run, even when no ad activity was found
        // above.
        adDecoratorThird.inspectView(this.session.view);
        AdDecoratorThirdCompanion companionRef = AdDecoratorThird.companion;
        companionRef.getClass();
        RemoteConfigProperty remoteConfigProperty = AdDecoratorThird.testAdDetectedCount;
        KProperty[] kPropertyArr = AdDecoratorThirdCompanion.properties;
        // The counter is read, increased by one and written back, so a stored 3 becomes 4. This
        // happens on every run, whatever inspectView found.
        remoteConfigProperty.setValue(((Number) remoteConfigProperty.getValue(companionRef, kPropertyArr[0])).longValue() + 1, kPropertyArr[0]);
        return CoroutineUnit.INSTANCE;
    }
}
