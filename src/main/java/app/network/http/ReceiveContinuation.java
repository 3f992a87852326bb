/*
 * Resumes a suspended CallSupport.receive. invokeSuspend saves the incoming result, sets the top
 * bit of label and calls receive again with a null first argument and this continuation.
 */
package app.network.http;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import support.CallSupport;

public final class ReceiveContinuation extends ContinuationImpl {
    public HttpCall L$0;
    public int label;
    public Object result;

    public ReceiveContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallSupport.receive(null, this);
    }
}
