/*
 * Resumes a suspended HttpCall.execute. invokeSuspend stores the incoming result and sets the top
 * bit of label. It then calls execute again on the captured call, with null as the first argument
 * and this continuation as the second.
 */
package app.network.http;

import continuation.ContinuationImpl;

import coroutines.Continuation;

import reflect.TypeInfo;

public final class ExecuteContinuation extends ContinuationImpl {
    public HttpCall L$0;
    public TypeInfo L$1;
    public int label;
    public Object result;
    public final HttpCall outerCall;

    public ExecuteContinuation(HttpCall httpCall, Continuation continuation) {
        super(continuation);
        this.outerCall = httpCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return outerCall.execute(null, this);
    }
}
