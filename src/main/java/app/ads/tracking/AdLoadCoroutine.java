/*
 * Carries a context, a request config and a load listener into a coroutine. When run, it makes a
 * single call to AdDecoratorFourth.request with them, the decorator and a new
 * DebugConfigHandler(9). It never suspends: invoke builds a fresh copy, runs its body in the same
 * call and returns Unit.
 */
package app.ads.tracking;

import runtime.CoroutineUnit;

import coroutines.Continuation;

import intrinsics.CoroutineState;

import lambdas.SuspendLambda;

import functions.SuspendFunction2;

import results.ResultUtil;

import android.content.Context;

import app.ads.DebugConfigHandler;
import app.wallpaper.listeners.AdLoadListener;
import app.wallpaper.listeners.AdRequestConfig;

import tasks.TaskScope;

public final class AdLoadCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final /* synthetic */ AdDecoratorFourth decorator;
    public final /* synthetic */ Context context;
    public final /* synthetic */ AdRequestConfig config;
    public final /* synthetic */ AdLoadListener listener;

    public AdLoadCoroutine(AdDecoratorFourth adDecoratorFourth, Context context, AdRequestConfig adRequestConfig, AdLoadListener adLoadListener, Continuation continuation) {
        super(2, continuation);
        this.decorator = adDecoratorFourth;
        this.context = context;
        this.config = adRequestConfig;
        this.listener = adLoadListener;
    }

    /**
     * Builds a new instance that holds the same four captured values. The scope argument is
     * unused.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        AdDecoratorFourth adDecoratorFourth = this.decorator;
        return new AdLoadCoroutine(adDecoratorFourth, this.context, this.config, this.listener, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        AdLoadCoroutine adLoadCoroutine = (AdLoadCoroutine) create((TaskScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        adLoadCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // If the resumed value holds a failure, it is rethrown here before any request is made.
        ResultUtil.throwOnFailure(obj);
        // The request is started once for each run; a new DebugConfigHandler is made each time
        // rather than shared.
        AdDecoratorFourth.request(this.context, this.listener, this.config, this.decorator, new DebugConfigHandler(9));
        return CoroutineUnit.INSTANCE;
    }
}
