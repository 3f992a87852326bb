/*
 * Holds the state of a suspended AppContextHolder.checkEnabled call, with a revalidation flag and
 * a response snapshot saved across the suspension.
 */
package app.http.cache;

import appcore.AppContextHolder;
import async.SuspendContinuation;
import responses.ResponseSnapshot;
import suspending.SuspendFrame;

public final class CacheValidateContinuation extends SuspendFrame {
    public boolean forceRevalidate;
    public ResponseSnapshot response;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumption always passes false and null as the first two arguments, alongside this
        // frame.
        return AppContextHolder.checkEnabled(false, null, this);
    }

    public CacheValidateContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
