/*
 * Coroutine body that rebuilds the search screen's tag chips with at most one tag marked as
 * selected, then refreshes the results. SearchViewModel.launchTags runs it on IO. create makes a
 * copy holding the same view model, tags and selected tag. invokeSuspend does all the work without
 * suspending.
 */
package app.search;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;



import com.wp3.features.tags.Tag;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TagSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, which leaves every chip unselected.
     */
    public final Tag tag;
    public final List tags;
    public final SearchViewModel viewModel;

    public TagSelectionJob(SearchViewModel searchViewModel, List list, Tag tag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.tags = list;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagSelectionJob(this.viewModel, this.tags, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagSelectionJob tagSelectionJob = (TagSelectionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        tagSelectionJob.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        MutableStateFlow searchStateHolder = searchViewModel.searchState;
        SearchState searchState = (SearchState) searchStateHolder.getValue();
        List list = this.tags;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Tag tag : (Iterable<Tag>) list) {
            Tag selectedTag = this.tag;
            // Selection matches by id, not by identity: with tags of ids 1, 2 and 3 and a selected
            // tag of id 2, only the second chip is selected.
            arrayList.add(new SearchTagState(tag, selectedTag != null && selectedTag.getId() == tag.getId()));
        }
        // Mask 2 keeps the current wallpaper list and replaces only the tags, so the results list
        // is untouched until refresh runs.
        searchStateHolder.setValue(SearchState.copy$default(searchState, arrayList, null, 2));
        searchViewModel.refresh();
        return Unit.INSTANCE;
    }
}
