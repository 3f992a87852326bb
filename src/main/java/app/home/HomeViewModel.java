/*
 * View model for the home screen that merges four sources into one UI state stream, combinedState:
 * the current page index, the base class's wallpaper flow, and the category and tag lists.
 * categoriesFlow and tagsFlow are written by CategoriesPublishCoroutine and TagsPublishCoroutine.
 * fetchWallpapers tells the base class which wallpapers to load.
 */
package app.home;

import kotlinx.coroutines.flow.StateFlowKt;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.wallpaper.category.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {
    public CategoryDao categoryDao;
    public TagDao tagDao;
    public final MutableStateFlow currentPage;
    public final MutableStateFlow categoriesFlow;
    public final MutableStateFlow tagsFlow;
    public final Flow combinedState;

    public HomeViewModel(WallpaperDAOImpl wallpaperDaoImpl, NetworkChecker connectivityMonitor, WallpaperPreferences preferences, CategoryDaoImpl categoryDaoImpl, TagDaoImpl tagDaoImpl, NetworkChecker connectionStateFlow) {
        super(wallpaperDaoImpl, connectivityMonitor, preferences);
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(connectionStateFlow, "connectionStateFlow");
        this.categoryDao = categoryDaoImpl;
        this.tagDao = tagDaoImpl;

        // The page starts at 0 and both lists start empty, so these three sources never hold back
        // combine's first emission.
        this.currentPage = StateFlowKt.MutableStateFlow(0);
        EmptyList unit = EmptyList.INSTANCE;

        this.categoriesFlow = StateFlowKt.MutableStateFlow(unit);
        this.tagsFlow = StateFlowKt.MutableStateFlow(unit);
        StateCombineFunction combineFn = new StateCombineFunction(5, null);
        // combine emits once every source has a value and again on each change, passing the page,
        // wallpapers, categories and tags to StateCombineFunction in that order.
        this.combinedState = FlowKt.combine(this.currentPage, this.getWallpapers(), this.categoriesFlow, this.tagsFlow, combineFn);
    }

    @Override
    public final Object fetchWallpapers(Continuation continuation) {
        // Only the TRENDING search type is requested.
        return this.getWallpaperDao().getWallpapers(new SearchType[]{SearchType.TRENDING.INSTANCE}, continuation);
    }
}
