/*
 * Coroutine body that re-runs the search view model's refresh each time it is invoked with a
 * SearchModel. The model is only cast in invoke and create drops it, so refresh works from
 * whatever filter state is current.
 */
package app.search;

import kotlin.ResultKt;

import kotlin.Unit;

import app.wallpaper.category.SearchModel;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public SearchRefreshJob(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchRefreshJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast rejects anything that is not a SearchModel before refresh runs.
        SearchRefreshJob searchRefreshJob = (SearchRefreshJob) create((SearchModel) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        searchRefreshJob.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs synchronously inside invokeSuspend; the body has no suspension point.
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
