/*
 * Coroutine body that replaces the wallpaper results in the view model's search state with a List
 * it receives. create stores the list in tags, and invoke makes a fresh instance and runs it.
 * invokeSuspend writes a copy of the state that keeps the current tag chips.
 */
package app.search;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchTagsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list stored here becomes the state's wallpaper list, not its tags.
     */
    public Object tags;
    public final SearchViewModel viewModel;

    public SearchTagsUpdater(SearchViewModel searchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SearchTagsUpdater searchTagsUpdater = new SearchTagsUpdater(this.viewModel, continuation);
        searchTagsUpdater.tags = obj;
        return searchTagsUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchTagsUpdater searchTagsUpdater = (SearchTagsUpdater) create((List) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        searchTagsUpdater.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.tags;
        MutableStateFlow searchState = this.viewModel.searchState;
        // Mask 1 keeps the current tags and ignores the null placeholder, and the list goes in as
        // the wallpaper list.
        searchState.setValue(SearchState.copy$default((SearchState) searchState.getValue(), null, list, 1));
        return Unit.INSTANCE;
    }
}
