package app.success.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuccessStateContinuation extends ContinuationImpl {
    public int label;
    public SuccessStateHolder owner;
    public Object result;
    public final SuccessStateHolder ownerRef;

    public SuccessStateContinuation(SuccessStateHolder successStateHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.ownerRef = successStateHolder;
    }

    /**
     * Stores the result and marks the label. It then re-enters handleState with this same frame so
     * the call resumes where it stopped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.ownerRef.handleState(this);
    }
}
