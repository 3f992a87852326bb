package app.search;

import app.ui.base.BaseWallpaperViewModel;
import app.ui.base.WallpaperFilter;

import androidx.lifecycle.h0_2;

import collections.EmptyItems;

import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import continuations.ContinuationHandle;

import coroutines.DispatcherSet;

import flows.StateHolder;
import flows.StateHolders;

import java.util.ArrayList;
import java.util.Arrays;

import launchers.CoroutineLaunchers;

import runtime.NullChecks;

import services.AppPreferences;
import services.ConnectivityMonitor;

public final class SearchViewModel extends BaseWallpaperViewModel {
    public final StateHolder queryState;
    public final StateHolder searchState;
    public TagDao tagDao;

    public SearchViewModel(WallpaperDAOImpl wallpaperDAOImpl, ConnectivityMonitor connectivityMonitor, AppPreferences preferences, TagDaoImpl tagDaoImpl) {
        NullChecks.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        NullChecks.checkNotNullParameter(preferences, "preferences");
        // The collectors launched below read queryState and searchState, so both are created
        // first.
        super(wallpaperDAOImpl, connectivityMonitor, preferences);
        this.queryState = StateHolders.create("");
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        StateHolders.create(emptyItems);
        this.searchState = StateHolders.create(new SearchState(emptyItems, emptyItems));
        CoroutineLaunchers.launch(h0_2.f(this), DispatcherSet.background, null, new SearchQueryCollector(this, null), 2);
        CoroutineLaunchers.launch(h0_2.f(this), DispatcherSet.background, null, new SearchTagsCollector(this, null), 2);
        CoroutineLaunchers.launch(h0_2.f(this), DispatcherSet.background, null, new SearchRefreshCollector(this, null), 2);
    }

    @Override
    public final Object loadWallpapers(ContinuationHandle continuation) {
        ArrayList arrayList = new ArrayList();
        StateHolder filterStateHolder = this.filterState;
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
        StateHolder filterStateHolder = this.filterState;
        return ((WallpaperFilter) filterStateHolder.getValue()).query.length() == 0 && ((WallpaperFilter) filterStateHolder.getValue()).tags.isEmpty();
    }
}
