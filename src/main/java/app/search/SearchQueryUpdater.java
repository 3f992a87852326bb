package app.search;

import app.core.CoroutineUnit;
import app.core.ValuePair;

import app.ui.base.WallpaperFilter;

import callbacks.BiCallback;

import checks.StateChecks;

import continuations.ContinuationHandle;

import flows.StateHolder;

import java.util.List;

import suspendbase.SuspendBlock;

import suspension.SuspendState;

public final class SearchQueryUpdater extends SuspendBlock implements BiCallback {
    public Object args;
    public final SearchViewModel viewModel;

    public SearchQueryUpdater(SearchViewModel searchViewModel, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        SearchQueryUpdater searchQueryUpdater = new SearchQueryUpdater(this.viewModel, continuation);
        searchQueryUpdater.args = obj;
        return searchQueryUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh block bound to the new query/tags pair, so calls share no
        // state.
        SearchQueryUpdater searchQueryUpdater = (SearchQueryUpdater) create((ValuePair) obj, (ContinuationHandle) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        searchQueryUpdater.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        StateChecks.throwOnFailure(obj);
        ValuePair pair = (ValuePair) this.args;
        StateHolder filterState = this.viewModel.filterState;
        // Sets query from first and tags from second; mask 28 (bits 4, 8 and 16) keeps the other
        // three filter fields.
        filterState.setValue(WallpaperFilter.copy$default((WallpaperFilter) filterState.getValue(), (String) pair.first, (List) pair.second, null, null, null, 28));
        return CoroutineUnit.INSTANCE;
    }
}
