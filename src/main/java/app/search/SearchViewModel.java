/*
 * View model for the search screen, built on the shared wallpaper list model. It holds the typed
 * query, and a search state with the tag chips and the results. At construction it starts three
 * collectors on the IO dispatcher in the view-model scope, for query, results and filter; they run
 * until that scope ends. fetchWallpapers turns the current filter into search types for the DAO.
 * isEmptyQuery chooses between trending content and an actual search.
 */
package app.search;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import app.wallpaper.category.SearchModel;
import app.wallpaper.category.WallpaperListViewModel;


import kotlin.collections.EmptyList;

import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.wp3.features.tags.Tag;
import java.util.List;


import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Arrays;


import kotlin.jvm.internal.Intrinsics;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

public final class SearchViewModel extends WallpaperListViewModel {
    /**
     * Starts as the empty string; SearchEditorActionListener writes the committed text here.
     */
    public final MutableStateFlow<String> queryState;
    /**
     * Starts with both lists empty; TagSelectionJob replaces the tag chips and SearchTagsUpdater
     * replaces the wallpaper list.
     */
    public final MutableStateFlow<SearchState> searchState;
    public TagDao tagDao;

    public SearchViewModel(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker connectivityMonitor, WallpaperPreferences preferences, TagDaoImpl tagDaoImpl) {
        super(wallpaperDAOImpl, connectivityMonitor, preferences);
        // Only these two parameters are checked here; the DAOs go straight to the superclass.
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.queryState = StateFlowKt.MutableStateFlow("");
        EmptyList emptyItems = EmptyList.INSTANCE;
        StateFlowKt.MutableStateFlow(emptyItems);
        this.searchState = StateFlowKt.MutableStateFlow(new SearchState(emptyItems, emptyItems));
        // The collectors are launched in this order, but each runs on its own on IO, so their
        // first emissions can arrive in any order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> SearchCollectorsKt.collectQuery(this, (Continuation) cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> SearchCollectorsKt.collectResults(this, (Continuation) cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> SearchCollectorsKt.collectFilter(this, (Continuation) cont));
    }

    @Override
    public final Object fetchWallpapers(Continuation continuation) {
        ArrayList arrayList = new ArrayList();
        MutableStateFlow filterStateHolder = this.filterState;
        final SearchModel filter = (SearchModel) filterStateHolder.getValue();
        // Examples: an empty query and an empty tag give [TRENDING]; query "cat" with a tag gives
        // [SEARCH(cat), TAG(tag)]; an empty query with a tag gives [TAG(tag)].
        if (isEmptyQuery()) {
            arrayList.add(SearchType.TRENDING.INSTANCE);
        } else {
            if (((SearchModel) filterStateHolder.getValue()).query.length() > 0) {
                arrayList.add(new SearchType.SEARCH(filter.query));
            }
            if (!((SearchModel) filterStateHolder.getValue()).tag.isEmpty()) {
                arrayList.add(new SearchType.TAG(filter.tag));
            }
        }
        SearchType[] searchTypeArr = (SearchType[]) arrayList.toArray(new SearchType[0]);
        // The DAO receives the types as an array in the order they were added, with SEARCH before
        // TAG.
        SearchType[] searchTypes = Arrays.copyOf(searchTypeArr, searchTypeArr.length);
        return getWallpaperDao().getWallpapers(searchTypes, continuation);
    }

    @Override
    public final boolean isSearchScreen() {
        // Always true here, which tells the shared list model that it serves the search screen.
        return true;
    }

    /** Shows [tags] with [tag] selected, then searches again. */
    public final void launchTags(List tags, Tag tag) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TagSelectionJob(this, tags, tag, null));
    }

    /**
     * True only when both the query string and the tag are empty; a tag on its own makes this
     * false.
     */
    public final boolean isEmptyQuery() {
        MutableStateFlow filterStateHolder = this.filterState;
        return ((SearchModel) filterStateHolder.getValue()).query.length() == 0 && ((SearchModel) filterStateHolder.getValue()).tag.isEmpty();
    }
}
