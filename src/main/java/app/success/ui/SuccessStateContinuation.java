/*
 * Resume frame for SuccessStateHolder.handleState: invokeSuspend stores each result, marks the
 * label and passes control back, returning whatever handleState returns. The context comes from
 * the given completion.
 */
package app.success.ui;

import app.coroutines.internal.ContinuationImpl;

public final class SuccessStateContinuation extends ContinuationImpl {
    public int label;
    public SuccessStateHolder owner;
    public Object result;
    public final SuccessStateHolder ownerRef;

    public SuccessStateContinuation(SuccessStateHolder successStateHolder, N9.e_2 continuation) {
        super(continuation);
        this.ownerRef = successStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.ownerRef.handleState(this);
    }
}
