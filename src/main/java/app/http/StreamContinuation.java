/*
 * Resumption frame for HttpEngine.executeCall. invokeSuspend stores the resumed value in result,
 * then calls executeCall again with four null arguments and this frame. State for the resumed call
 * can therefore come only from this frame's fields (owner, keyHolder, context, session, state) or
 * from the engine.
 */
package app.http;

import coroutine.ExecutionContext;
import coroutine.SuspendHandle;

import continuation.SuspendFrame;

import call.RequestData;

import session.SessionInfo;

public final class StreamContinuation extends SuspendFrame {
    public HttpEngine owner;
    public ExecutionContext keyHolder;
    public RequestData context;
    public SessionInfo session;
    public Object result;
    public final HttpEngine receiver;
    public int state;

    public StreamContinuation(HttpEngine engine, SuspendHandle continuation) {
        super(continuation);
        this.receiver = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the resumed frame before re-entering executeCall
        this.state |= Integer.MIN_VALUE;
        return this.receiver.executeCall(null, null, null, null, this);
    }
}
