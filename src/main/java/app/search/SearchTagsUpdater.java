package app.search;

import app.core.CoroutineUnit;

import callbacks.BiCallback;

import checks.StateChecks;

import continuations.ContinuationHandle;

import flows.StateHolder;

import java.util.List;

import suspendbase.SuspendBlock;

import suspension.SuspendState;

public final class SearchTagsUpdater extends SuspendBlock implements BiCallback {
    public Object tags;
    public final SearchViewModel viewModel;

    public SearchTagsUpdater(SearchViewModel searchViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        SearchTagsUpdater searchTagsUpdater = new SearchTagsUpdater(this.viewModel, continuation);
        searchTagsUpdater.tags = obj;
        return searchTagsUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh block per emission carries that tag list.
        SearchTagsUpdater searchTagsUpdater = (SearchTagsUpdater) create((List) obj, (ContinuationHandle) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        searchTagsUpdater.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        StateChecks.throwOnFailure(obj);
        List list = (List) this.tags;
        StateHolder searchState = this.viewModel.searchState;
        // Mask 1 keeps the current tags state and replaces only the wallpaper list.
        searchState.setValue(SearchState.copy$default((SearchState) searchState.getValue(), null, list, 1));
        return CoroutineUnit.INSTANCE;
    }
}
