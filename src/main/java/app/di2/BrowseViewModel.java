/*
 * Holds the data sources a browse screen needs, namely the DAOs and the network checker, plus the
 * state flows it publishes. The constructor only stores the sources and seeds every flow; nothing
 * is loaded here.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import app.core.NetworkChecker;

import com.wp3.features.categories.Category;
import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.Collection;
import com.wp3.features.collections.CollectionDAO;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.tags.Tag;
import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.features.wallpaper.WallpaperDao;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// =======================
// BROWSE VIEW MODEL
// =======================

public final class BrowseViewModel extends ViewModel {
    public final CategoryDao categoryDao;
    public final NetworkChecker connectionMonitor;
    /**
     * This flow is whatever the network checker's getScope returns, held without an element type.
     */
    public final MutableStateFlow connectivityState;
    public final CollectionDAO collectionDao;
    public final WallpaperDao wallpaperDao;
    /**
     * The flows' names and element types differ: selectedCategory carries collections,
     * selectedCollection carries tags, selectedTag carries categories and searchQuery carries
     * wallpapers.
     */
    public final MutableStateFlow<List<Collection>> selectedCategory;
    public final MutableStateFlow<List<Tag>> selectedCollection;
    public final MutableStateFlow<List<Category>> selectedTag;
    public final MutableStateFlow<UiState> uiState;
    public final TagDao tagDao;
    public final MutableStateFlow<List<Wallpaper>> searchQuery;

    /**
     * Each DAO is taken as its concrete implementation but stored under its interface type.
     */
    public BrowseViewModel(NetworkChecker networkChecker, CategoryDaoImpl categoryDaoImpl, WallpaperDAOImpl wallpaperDaoImpl, CollectionDAOImpl collectionDAOImpl, TagDaoImpl tagDaoImpl) {
        // Only the network checker is checked for null; the four DAO arguments are stored as
        // given.
        Intrinsics.checkNotNullParameter(networkChecker, "connectionMonitor");
        this.connectionMonitor = networkChecker;
        this.categoryDao = categoryDaoImpl;
        this.wallpaperDao = wallpaperDaoImpl;
        this.collectionDao = collectionDAOImpl;
        this.tagDao = tagDaoImpl;
        // The UI state starts from UiState(0, 0) before any data arrives.
        this.uiState = StateFlowKt.MutableStateFlow(new UiState(0, 0));
        this.connectivityState = networkChecker.getScope();
        // Every selection and the search query start out holding the empty list, which stands for
        // nothing loaded yet.
        this.selectedCategory = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.selectedCollection = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.selectedTag = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.searchQuery = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }
}
