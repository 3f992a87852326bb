/*
 * Holds the suspended state of HakiAppUpdateWorker.checkForUpdate so that the call can be resumed.
 */
package app.update;

import com.android.haki.update.HakiAppUpdateWorker;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationBase;

public final class UpdateWorkerContinuation extends ContinuationBase {
    public HakiAppUpdateWorker worker;
    public Object result;
    public int label;
    public final HakiAppUpdateWorker this$0;

    public UpdateWorkerContinuation(HakiAppUpdateWorker hakiAppUpdateWorker, Continuation continuation) {
        super(continuation);
        this.this$0 = hakiAppUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters checkForUpdate with this continuation, which
        // now carries the saved result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkForUpdate(this);
    }
}
