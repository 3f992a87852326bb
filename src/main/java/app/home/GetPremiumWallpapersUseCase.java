package app.home;

import Q7.BaseViewModel;

import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import U7.NetworkChecker;
import U7.WallpaperPreferences;

/**
 * Loads only wallpapers matching the premium search type.
 */
public final class GetPremiumWallpapersUseCase extends BaseViewModel {

    public GetPremiumWallpapersUseCase(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDAOImpl, networkChecker, wallpaperPreferences);
    }

    @Override // Q7.BaseViewModel
    public final Object loadWallpapers(kotlin.coroutines.Continuation continuation) {
        // One filter, so only premium items are requested from the DAO.
        return wallpaperDao.getWallpapers(new SearchType[]{SearchType.IS_PREMIUM.INSTANCE}, continuation);
    }
}
