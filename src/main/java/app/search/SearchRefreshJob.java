package app.search;

import app.core.CoroutineUnit;

import app.ui.base.WallpaperFilter;

import callbacks.BiCallback;

import checks.StateChecks;

import continuations.ContinuationHandle;

import suspendbase.SuspendBlock;

import suspension.SuspendState;

public final class SearchRefreshJob extends SuspendBlock implements BiCallback {
    public final SearchViewModel viewModel;

    public SearchRefreshJob(SearchViewModel searchViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        // Ignores the emitted filter; any filter change just triggers a refresh.
        return new SearchRefreshJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchRefreshJob searchRefreshJob = (SearchRefreshJob) create((WallpaperFilter) obj, (ContinuationHandle) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        searchRefreshJob.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        StateChecks.throwOnFailure(obj);
        // Runs once per emitted filter, so rapid changes cause repeated refreshes.
        this.viewModel.refresh();
        return CoroutineUnit.INSTANCE;
    }
}
