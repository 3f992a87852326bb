/*
 * Holds the resume value and label of a suspended CollectionsUtil.process call and, when resumed,
 * flags the label's top bit and re-enters process with this frame.
 */
package app.http.cache;

import async.SuspendContinuation;
import suspending.SuspendFrame;
import utilities.CollectionsUtil;

public final class ProcessContinuation extends SuspendFrame {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectionsUtil.process(null, null, this);
    }

    public ProcessContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
