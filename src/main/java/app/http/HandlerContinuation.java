/*
 * Resumption frame that HttpEngine.execute takes as its last argument. invokeSuspend records the
 * resumed value in result, then calls execute again with a null first argument and this frame. On
 * resumption the call therefore gets its inputs only through the frame or the engine.
 */
package app.http;

import coroutine.SuspendHandle;

import continuation.SuspendFrame;

import call.RequestData;

public final class HandlerContinuation extends SuspendFrame {
    public HttpEngine owner;
    public RequestData codec;
    public Object result;
    public final HttpEngine receiver;
    public int state;

    public HandlerContinuation(HttpEngine engine, SuspendHandle continuation) {
        super(continuation);
        this.receiver = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the resumed frame before re-entering execute
        this.state |= Integer.MIN_VALUE;
        return this.receiver.execute(null, this);
    }
}
