package app.settings.items;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.concurrency.TaskScope;
import app.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutines.state.CoroutineState;
import app.functions.SuspendFunction2;
import app.lang.CoroutineUnit;
import app.util.ResultUtil;

/**
 * Coroutine body that resolves the advertising ID for context. Any Exception is turned into a "Not
 * available: " string instead of being thrown.
 */
public final class AdvertisingIdFetcher extends SuspendLambda implements SuspendFunction2 {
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
        return ((AdvertisingIdFetcher) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(CoroutineUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.checkResult(obj);

        try {
            // This call blocks, and it fails on the main thread. Nothing here suspends, so the
            // caller's dispatcher decides the thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            obj2 = advertisingIdInfo.getId();
        } catch (Exception e) {
            // For example, a message "x" yields "Not available: x", and a null message yields "Not
            // available: null".
            obj2 = "Not available: " + e.getMessage();
        }
        return obj2;
    }
}
