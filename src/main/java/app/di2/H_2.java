package app.di2;

import androidx.lifecycle.ViewModel;

import app.core.NetworkChecker;

import collections.UnitValue;

import com.wp3.features.categories.CategoryDao;
import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAO;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.tags.TagDao;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.features.wallpaper.WallpaperDao;

import flow.MutableValueFlow;
import flow.ValueFlows;

import intrinsics.NullSafetyChecks;

// =======================
// BROWSE VIEW MODEL
// =======================

public final class H_2 extends ViewModel {
    public final CategoryDao categoryDao;
    public final NetworkChecker connectionMonitor;
    public final MutableValueFlow connectivityState;
    public final CollectionDAO collectionDao;
    public final WallpaperDao wallpaperDao;
    public final MutableValueFlow selectedCategory;
    public final MutableValueFlow selectedCollection;
    public final MutableValueFlow selectedTag;
    public final MutableValueFlow uiState;
    public final TagDao tagDao;
    public final MutableValueFlow searchQuery;

    /**
     * Only the connection monitor is null-checked here; the DAO arguments are stored exactly as
     * given.
     */
    public H_2(NetworkChecker networkChecker, CategoryDaoImpl categoryDaoImpl, WallpaperDAOImpl wallpaperDaoImpl, CollectionDAOImpl collectionDAOImpl, TagDaoImpl tagDaoImpl) {
        NullSafetyChecks.checkNotNullParameter(networkChecker, "connectionMonitor");
        this.connectionMonitor = networkChecker;
        this.categoryDao = categoryDaoImpl;
        this.wallpaperDao = wallpaperDaoImpl;
        this.collectionDao = collectionDAOImpl;
        this.tagDao = tagDaoImpl;
        // Both visibilities start at zero.
        this.uiState = ValueFlows.create(new UiState(0, 0));
        // Shares the monitor's own state flow rather than copying it, so connectivity changes made
        // there are seen here.
        this.connectivityState = networkChecker.scope;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Every selection and the search query start out holding the same unit value, which stands
        // for nothing chosen yet.
        this.selectedCategory = ValueFlows.create(unitValue);
        this.selectedCollection = ValueFlows.create(unitValue);
        this.selectedTag = ValueFlows.create(unitValue);
        this.searchQuery = ValueFlows.create(unitValue);
    }
}
