/*
 * Coroutine body that folds a Pair into the view model's filter state. create stores the incoming
 * Pair in args, and invoke builds a fresh instance and runs it. invokeSuspend copies the current
 * SearchModel, passing the pair's first as a String and its second as a List.
 */
package app.search;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.Pair;

import app.wallpaper.category.SearchModel;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchQueryUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value given to create; invokeSuspend casts it to Pair, so any other value throws a
     * ClassCastException there.
     */
    public Object args;
    public final SearchViewModel viewModel;

    public SearchQueryUpdater(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchQueryUpdater searchQueryUpdater = new SearchQueryUpdater(this.viewModel, continuation);
        searchQueryUpdater.args = obj;
        return searchQueryUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchQueryUpdater searchQueryUpdater = (SearchQueryUpdater) create((Pair) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        // Runs the body directly with Unit as the prior result; the body never suspends, so it
        // completes within this call.
        searchQueryUpdater.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.args;
        MutableStateFlow filterState = this.viewModel.filterState;
        filterState.setValue(SearchModel.copy((SearchModel) filterState.getValue(), (String) pair.getFirst(), (List) pair.getSecond(), null, null, null, 28));
        return Unit.INSTANCE;
    }
}
