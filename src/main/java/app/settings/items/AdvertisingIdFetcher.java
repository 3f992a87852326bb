/*
 * A coroutine body that looks up the device's advertising ID through Play services'
 * AdvertisingIdClient and returns it as the coroutine's result. If the lookup throws, it returns a
 * "Not available: " message followed by the exception's text instead. create copies the lambda
 * with the same context for a new continuation, and invoke runs that copy through invokeSuspend.
 * The body has no suspension point, so it completes in one call.
 */
package app.settings.items;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdvertisingIdFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AdvertisingIdFetcher(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdvertisingIdFetcher(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdvertisingIdFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, as the coroutine protocol
        // requires before the body runs.
        ResultKt.throwOnFailure(obj);

        try {
            // Any exception from the lookup or from getId is caught below, so the lookup itself
            // cannot make the coroutine fail.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            obj2 = advertisingIdInfo.getId();
        } catch (Exception e) {
            obj2 = "Not available: " + e.getMessage();
        }
        return obj2;
    }
}
