/*
 * Coroutine body that calls markPremium on the fragment's view model. invoke makes a fresh copy
 * through create and runs it with the unit value, and the body returns without suspending.
 */
package app.wallpaper.category;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseBindingFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope but not kept; only the fragment carries
        // over to the new copy.
        RefreshContinuation refreshContinuation = (RefreshContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit p22 = Unit.INSTANCE;
        refreshContinuation.invokeSuspend(p22);
        return p22;
    }

    public RefreshContinuation(BaseBindingFragment baseBindingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = baseBindingFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshContinuation(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before the view model is touched.
        ResultKt.throwOnFailure(value);
        this.fragment.getViewModel().markPremium();
        return Unit.INSTANCE;
    }
}
