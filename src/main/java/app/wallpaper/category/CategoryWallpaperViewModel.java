package app.wallpaper.category;

import androidx.lifecycle.h0_2;

import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAO;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import checks.Intrinsics;
import collections.EmptyList;
import collections.EmptyMap;
import concurrency.DispatcherHolder;
import launching.CoroutineLauncher;
import app.core.NetworkChecker;
import app.core.WallpaperPreferences;
import stateflow.MutableLanguageState;
import stateflow.StateFlows;

/**
 * Holds the list state for a category screen, next to the category and collection DAOs.
 */
public final class CategoryWallpaperViewModel extends WallpaperListViewModel {
    public final CategoryDao categoryDao;
    public final CollectionDAO collectionDao;
    public final MutableLanguageState state;

    public CategoryWallpaperViewModel(WallpaperDAOImpl wallpaperDao, CategoryDaoImpl categoryDao, CollectionDAOImpl collectionDao, NetworkChecker connectivityMonitor, WallpaperPreferences preferences) {
        super(wallpaperDao, connectivityMonitor, preferences);
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.categoryDao = categoryDao;
        this.collectionDao = collectionDao;
        // The state starts with an empty list and an empty map, so the first build has data before
        // any job finishes.
        this.state = StateFlows.MutableStateFlow(new DataState(EmptyList.INSTANCE, EmptyMap.INSTANCE));
        // Both jobs start in the constructor, so loading begins as soon as the view model exists.
        // They run side by side on DispatcherHolder.DEFAULT.
        CoroutineLauncher.launch(h0_2.f(this), DispatcherHolder.DEFAULT, null, new StartLoadJob(this, wallpaperDao, null), 2);
        CoroutineLauncher.launch(h0_2.f(this), DispatcherHolder.DEFAULT, null, new ObserveCollectionsJob(this, null), 2);
    }
}
