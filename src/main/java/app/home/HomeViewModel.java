package app.home;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;
import checks.NullSafetyChecks;
import collections.UnitValue;
import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import continuation.Continuation;
import flows.HomeStateFlowHolder;
import state.MutableLanguageState;
import state.StateFlow;
import state.StateFlowKt;
import viewmodel.BaseViewModel;

/**
 * Home screen view model: page, wallpapers, categories and tags are combined into one state flow.
 */
public final class HomeViewModel extends BaseViewModel {
    public CategoryDao categoryDao;
    public TagDao tagDao;
    public final MutableLanguageState currentPage;
    public final MutableLanguageState categoriesFlow;
    public final MutableLanguageState tagsFlow;
    public final HomeStateFlowHolder combinedState;

    public HomeViewModel(WallpaperDAOImpl wallpaperDaoImpl, NetworkChecker connectivityMonitor, WallpaperPreferences preferences, CategoryDaoImpl categoryDaoImpl, TagDaoImpl tagDaoImpl, NetworkChecker connectionStateFlow) {
        super(wallpaperDaoImpl, connectivityMonitor, preferences);
        NullSafetyChecks.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        NullSafetyChecks.checkNotNullParameter(preferences, "preferences");
        NullSafetyChecks.checkNotNullParameter(connectionStateFlow, "connectionStateFlow");

        // The page index starts at 0.
        this.currentPage = StateFlowKt.create(0);
        UnitValue unit = UnitValue.INSTANCE;

        // This flow is created but never kept.
        StateFlowKt.create(unit);
        // Categories and tags start as the unit placeholder until the first list is published.
        this.categoriesFlow = StateFlowKt.create(unit);
        this.tagsFlow = StateFlowKt.create(unit);
        // Order matters: it must match the parameter order of StateCombineFunction.invoke (page,
        // wallpapers, categories, tags).
        StateFlow[] flows = {this.currentPage, this.wallpapersFlow, this.categoriesFlow, this.tagsFlow};
        StateCombineFunction combineFn = new StateCombineFunction(5, null);
        this.combinedState = new HomeStateFlowHolder(3, flows, combineFn);
    }

    @Override
    public final Object fetchWallpapers(Continuation continuation) {
        // The home screen asks only for trending wallpapers.
        return this.wallpaperDao.getWallpapers(new SearchType[]{SearchType.TRENDING.INSTANCE}, continuation);
    }
}
