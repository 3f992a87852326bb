/*
 * Holds the state of a suspended CollectionsUtil.persist call, including the pipeline stage it
 * works in, and resumes persist with four null arguments and this frame.
 */
package app.http.cache;

import async.SuspendContinuation;
import pipeline.PipelineStage;
import suspending.SuspendFrame;
import utilities.CollectionsUtil;

public final class PersistContinuation extends SuspendFrame {
    public PipelineStage context;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectionsUtil.persist(null, null, null, null, this);
    }

    public PersistContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}
