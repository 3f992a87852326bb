/*
 * Continuation passed to Repository.fetch. invokeSuspend records the resumed value in result, sets
 * the top bit of label, and re-enters fetch with a null first argument and itself.
 */
package app.wallpaper.work;

import data.Repository;

public final class RepoInvokeContinuation extends coroutinesjvm.ContinuationImpl {
    public RepoInvokeContinuation(Repository repository, continuations.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    public Object result;
    public int label;
    public final Repository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
