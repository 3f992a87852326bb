package app.home;

import Q7.BaseViewModel;

import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import U7.NetworkChecker;
import U7.WallpaperPreferences;

/**
 * Loads only wallpapers matching the 4K search type.
 */
public final class Get4KWallpapersUseCase extends BaseViewModel {

    public Get4KWallpapersUseCase(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDAOImpl, networkChecker, wallpaperPreferences);
    }

    @Override // Q7.BaseViewModel
    public final Object loadWallpapers(kotlin.coroutines.Continuation continuation) {
        // A single-element search type array limits the query to one filter.
        return wallpaperDao.getWallpapers(new SearchType[]{SearchType._4K.INSTANCE}, continuation);
    }
}
