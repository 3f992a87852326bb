/*
 * Coroutine body that restarts an AdSlot's load with a given request. invoke builds a fresh
 * instance through create and runs it straight through, since the body never suspends.
 */
package app.wallpaper.listeners;

public final class LoadAdContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdSlot slot;
    public final AdRequestConfig $adRequest;

    public LoadAdContinuation(AdSlot adSlot, AdRequestConfig adRequestConfig, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.slot = adSlot;
        this.$adRequest = adRequestConfig;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadAdContinuation(slot, $adRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        LoadAdContinuation continuation = (LoadAdContinuation) create(obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the slot is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        AdSlot slot = this.slot;
        // Clearing isLoading first lets the compareAndSet in load succeed; without it the call
        // would be ignored while the slot is still marked as loading.
        slot.isLoading.set(false);
        slot.load($adRequest);
        return kotlin.Unit.INSTANCE;
    }
}
