package app.home;

import app.wallpaper.category.WallpaperListViewModel;

import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

/**
 * Loads only wallpapers matching the live search type.
 */
public final class LiveWallpaperViewModel extends WallpaperListViewModel {

    /**
     * Adds no state of its own. All three dependencies go to the base class.
     */
    public LiveWallpaperViewModel(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDAOImpl, networkChecker, wallpaperPreferences);
    }

    /**
     * Returns the DAO's suspend result. The continuation is passed through unchanged.
     */
    @Override
    public final Object fetchWallpapers(kotlin.coroutines.Continuation continuation) {
        // One filter, so only live items are requested from the DAO.
        return getWallpaperDao().getWallpapers(new SearchType[]{SearchType.IS_LIVE.INSTANCE}, continuation);
    }
}
