package app.search;

import app.core.CoroutineUnit;

import callbacks.BiCallback;

import checks.StateChecks;

import collections.CollectionsUtil;

import com.wp3.features.tags.Tag;

import continuations.ContinuationHandle;

import coroutines.Scope;

import flows.StateHolder;

import java.util.ArrayList;
import java.util.List;

import suspendbase.SuspendBlock;

import suspension.SuspendState;

public final class TagSelectionJob extends SuspendBlock implements BiCallback {
    public final Tag tag;
    public final List tags;
    public final SearchViewModel viewModel;

    public TagSelectionJob(SearchViewModel searchViewModel, List list, Tag tag, ContinuationHandle continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
        this.tags = list;
        this.tag = tag;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new TagSelectionJob(this.viewModel, this.tags, this.tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagSelectionJob tagSelectionJob = (TagSelectionJob) create((Scope) obj, (ContinuationHandle) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        tagSelectionJob.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        StateChecks.throwOnFailure(obj);
        SearchViewModel searchViewModel = this.viewModel;
        StateHolder searchStateHolder = searchViewModel.searchState;
        SearchState searchState = (SearchState) searchStateHolder.getValue();
        List list = this.tags;
        ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOrDefault(list, 10));
        // Marks at most one tag selected, matched by id; a null selection clears all.
        for (Tag tag : (Iterable<Tag>) list) {
            Tag selectedTag = this.tag;
            arrayList.add(new SearchTagState(tag, selectedTag != null && selectedTag.getId() == tag.getId()));
        }
        // Mask 2 keeps the current wallpaper list and replaces the tags.
        searchStateHolder.setValue(SearchState.copy$default(searchState, arrayList, null, 2));
        // Refresh comes after the state update so the reload sees the new selection.
        searchViewModel.refresh();
        return CoroutineUnit.INSTANCE;
    }
}
