/*
 * A list view model that loads its wallpapers from the DAO filtered to the 4K search type; all
 * other behaviour comes from WallpaperListViewModel.
 */
package app.home;

import app.wallpaper.category.WallpaperListViewModel;

import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

public final class Get4KWallpapersUseCase extends WallpaperListViewModel {

    public Get4KWallpapersUseCase(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDAOImpl, networkChecker, wallpaperPreferences);
    }

    /**
     * The continuation goes straight to the DAO, whose return value is passed back unchanged.
     */
    @Override
    public final Object fetchWallpapers(kotlin.coroutines.Continuation continuation) {
        return getWallpaperDao().getWallpapers(new SearchType[]{SearchType._4K.INSTANCE}, continuation);
    }
}
