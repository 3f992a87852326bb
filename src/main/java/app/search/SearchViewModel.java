package app.search;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.base.BaseWallpaperViewModel;
import app.ui.base.WallpaperFilter;


import kotlin.collections.EmptyList;

import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import kotlin.coroutines.Continuation;


import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Arrays;


import kotlin.jvm.internal.Intrinsics;

import services.AppPreferences;
import services.ConnectivityMonitor;

public final class SearchViewModel extends BaseWallpaperViewModel {
    public final MutableStateFlow queryState;
    public final MutableStateFlow searchState;
    public TagDao tagDao;

    public SearchViewModel(WallpaperDAOImpl wallpaperDAOImpl, ConnectivityMonitor connectivityMonitor, AppPreferences preferences, TagDaoImpl tagDaoImpl) {
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // The collectors launched below read queryState and searchState, so both are created
        // first.
        super(wallpaperDAOImpl, connectivityMonitor, preferences);
        this.queryState = StateFlowKt.MutableStateFlow("");
        EmptyList emptyItems = EmptyList.INSTANCE;
        StateFlowKt.MutableStateFlow(emptyItems);
        this.searchState = StateFlowKt.MutableStateFlow(new SearchState(emptyItems, emptyItems));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchQueryCollector(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchTagsCollector(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchRefreshCollector(this, null));
    }

    @Override
    public final Object loadWallpapers(Continuation continuation) {
        ArrayList arrayList = new ArrayList();
        MutableStateFlow filterStateHolder = this.filterState;
        final WallpaperFilter filter = (WallpaperFilter) filterStateHolder.getValue();
        // With no query and no tags the screen shows trending instead of an empty search.
        if (isEmptyQuery()) {
            arrayList.add(SearchType.TRENDING.INSTANCE);
        } else {
            // Query and tag searches can both apply; each is added only when non-empty.
            if (((WallpaperFilter) filterStateHolder.getValue()).query.length() > 0) {
                arrayList.add(new SearchType.SEARCH(filter.query));
            }
            if (!((WallpaperFilter) filterStateHolder.getValue()).tags.isEmpty()) {
                arrayList.add(new SearchType.TAG(filter.tags));
            }
        }
        SearchType[] searchTypeArr = (SearchType[]) arrayList.toArray(new SearchType[0]);
        SearchType[] searchTypes = Arrays.copyOf(searchTypeArr, searchTypeArr.length);
        return this.wallpaperDao.getWallpapers(searchTypes, continuation);
    }

    @Override
    public final boolean isSearchScreen() {
        return true;
    }

    /**
     * True only when both the query is empty and no tags are set.
     */
    public final boolean isEmptyQuery() {
        MutableStateFlow filterStateHolder = this.filterState;
        return ((WallpaperFilter) filterStateHolder.getValue()).query.length() == 0 && ((WallpaperFilter) filterStateHolder.getValue()).tags.isEmpty();
    }
}
