/*
 * A list view model that loads its wallpapers from the DAO filtered to the premium search type;
 * all other behaviour comes from WallpaperListViewModel.
 */
package app.home;

import app.wallpaper.category.WallpaperListViewModel;

import com.wp3.features.wallpaper.SearchType;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

public final class GetPremiumWallpapersUseCase extends WallpaperListViewModel {

    public GetPremiumWallpapersUseCase(WallpaperDAOImpl wallpaperDAOImpl, NetworkChecker networkChecker, WallpaperPreferences wallpaperPreferences) {
        super(wallpaperDAOImpl, networkChecker, wallpaperPreferences);
    }

    /**
     * Uses a one-element filter array; the DAO's return value is handed back as is for the
     * continuation.
     */
    @Override
    public final Object fetchWallpapers(kotlin.coroutines.Continuation continuation) {
        return getWallpaperDao().getWallpapers(new SearchType[]{SearchType.IS_PREMIUM.INSTANCE}, continuation);
    }
}
