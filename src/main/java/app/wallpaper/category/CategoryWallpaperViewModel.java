/*
 * Holds the category wallpaper screen's DataState in a MutableStateFlow and fills it from
 * background coroutines. The state starts as an empty wallpaper list with an empty map.
 * Construction at once launches startLoad and observeCollections in the viewModelScope, and
 * loadMore launches loadCollections on demand. All three jobs run on the default dispatcher and
 * are cancelled with the view model's scope.
 */
package app.wallpaper.category;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;


import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAO;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.core.NetworkChecker;
import app.core.WallpaperPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategoryWallpaperViewModel extends WallpaperListViewModel {
    public final CategoryDao categoryDao;
    public final CollectionDAO collectionDao;
    /**
     * WallpaperStateCollector writes into this directly, and CategoryWallpaperCallbacks reads it
     * while building rows. Because the field has a raw type, readers cast its value to DataState.
     */
    public final MutableStateFlow state;

    public CategoryWallpaperViewModel(WallpaperDAOImpl wallpaperDao, CategoryDaoImpl categoryDao, CollectionDAOImpl collectionDao, NetworkChecker connectivityMonitor, WallpaperPreferences preferences) {
        super(wallpaperDao, connectivityMonitor, preferences);
        // Only these two arguments are null-checked here; the DAOs are passed on or stored as
        // given.
        Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.categoryDao = categoryDao;
        this.collectionDao = collectionDao;
        this.state = StateFlowKt.MutableStateFlow(new DataState(EmptyList.INSTANCE, MapsKt.emptyMap()));
        // Both jobs start in the constructor, so loading begins as soon as the view model exists.
        // They run side by side on Dispatchers.getDefault().
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> StartLoadJobKt.startLoad(this, wallpaperDao, (Continuation) cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> ObserveCollectionsJobKt.observeCollections(this, (Continuation) cont));
    }

    /** The list state, under the name the screen reads. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<DataState> getUiState() {
        // The cast is unchecked and holds as long as only DataState values are ever stored.
        return (MutableStateFlow<DataState>) state;
    }

    /** Picks the other categories' (or collections') wallpapers for the current list again. */
    public final void loadMore() {
        // The SearchModel is read from getWallpaperState when the coroutine body runs, not when
        // loadMore is called. A filter change made in between is therefore picked up.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2<Object, Object, Object>) (scope, cont) -> LoadCollectionsJobKt.loadCollections(this, getWallpaperDao(), (SearchModel) getWallpaperState().getValue(), (Continuation) cont));
    }
}
