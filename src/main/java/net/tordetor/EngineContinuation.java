/*
 * Resumption state for a suspending ContentNegotiationConfig.execute call: invokeSuspend records
 * the resumed value in result, flags label, then calls execute again with a null first argument
 * and this continuation so execute continues from label.
 */
package net.tordetor;

import app.coroutines.Continuation;

import app.coroutines.base.BaseContinuation;

public final class EngineContinuation extends BaseContinuation {
    public Object result;

    public int label;
    public final ContentNegotiationConfig client;

    public EngineContinuation(ContentNegotiationConfig client, Continuation continuation) {
        super(continuation);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit flags the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, this);
    }
}
