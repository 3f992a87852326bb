/*
 * Builds every view model and use case that the ViewModel map can ask for, one case per
 * providerIndex, in the same order as ViewModelModule.CLASS_NAMES. These providers are not wrapped
 * in DoubleCheck, so each get() constructs a new object along with fresh DAOs from AppComponent's
 * create*Dao methods. Those DAOs share the component's cached database, Supabase client and
 * preferences. The connectivity monitor, preferences and WallpaperManager fetched here are the
 * same singleton instances on every call, while CodecUtils is created new each time and the
 * application Context is checked for null.
 */
package app.di2;

import android.app.WallpaperManager;
import android.content.Context;

import app.core.NetworkChecker;
import app.core.WallpaperPreferences;

import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.media.codec.CodecUtils;

public final class FeatureProvider implements Provider {
    public final AppComponent appComponent;
    public final int providerIndex;

    public FeatureProvider(AppComponent appComponent, int providerIndex) {
        this.appComponent = appComponent;
        this.providerIndex = providerIndex;
    }

    public final Object get() {
        switch (this.providerIndex) {
            // Index 0 builds AutoChangerViewModel from the wallpaper DAO, the singleton monitor,
            // preferences and WallpaperManager, a new CodecUtils and the application context.
            case 0:
                WallpaperDAOImpl wallpaperDaoImpl = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences = (WallpaperPreferences) this.appComponent.preferences.get();
                WallpaperManager wallpaperManager = (WallpaperManager) this.appComponent.wallpaperManager.get();
                CodecUtils mediaBackupSync = new CodecUtils();
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context2);
                return new app.fragment.AutoChangerViewModel(wallpaperManager, context2, wallpaperDaoImpl, mediaBackupSync, connectivityMonitor, preferences);
            // Index 1 gets a new instance of each of the three DAOs, so this view model shares no
            // DAO objects with any other.
            case 1:
                WallpaperDAOImpl wallpaperDao = AppComponent.createWallpaperDao(this.appComponent);
                CategoryDaoImpl categoryDao = AppComponent.createCategoryDao(this.appComponent);
                CollectionDAOImpl collectionDao = AppComponent.createCollectionDao(this.appComponent);
                NetworkChecker connectivityMonitor2 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences2 = (WallpaperPreferences) this.appComponent.preferences.get();
                return new app.wallpaper.category.CategoryWallpaperViewModel(wallpaperDao, categoryDao, collectionDao, connectivityMonitor2, preferences2);
            // Index 2 takes the same six dependencies as index 0, in the same constructor order.
            case 2:
                WallpaperDAOImpl wallpaperDao2 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor3 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperManager wallpaperManager2 = (WallpaperManager) this.appComponent.wallpaperManager.get();
                WallpaperPreferences preferences3 = (WallpaperPreferences) this.appComponent.preferences.get();
                CodecUtils mediaBackupSync2 = new CodecUtils();
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context3);
                return new app.wallpaper.work.DoubleWallpaperViewModel(wallpaperManager2, context3, wallpaperDao2, mediaBackupSync2, connectivityMonitor3, preferences3);
            // Index 3 needs only a collection DAO backed by the shared Supabase client.
            case 3:
                CollectionDAOImpl collectionDao2 = AppComponent.createCollectionDao(this.appComponent);
                return new app.home.collections.CollectionsViewModel(collectionDao2);
            case 4:
                WallpaperDAOImpl wallpaperDao3 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor4 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences4 = (WallpaperPreferences) this.appComponent.preferences.get();
                CategoryDaoImpl categoryDao2 = AppComponent.createCategoryDao(this.appComponent);
                TagDaoImpl tagDao = AppComponent.createTagDao(this.appComponent);
                // This comes from the same DoubleCheck provider as the earlier monitor, so this
                // argument is the very object passed as the second constructor argument.
                NetworkChecker connectivityMonitorSecond = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                return new app.home.HomeViewModel(wallpaperDao3, connectivityMonitor4, preferences4, categoryDao2, tagDao, connectivityMonitorSecond);
            // Indices 5, 8 and 16 build objects that take no injected dependencies.
            case 5:
                return new app.language.LanguageViewModel();
            case 6:
                WallpaperDAOImpl wallpaperDao4 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor5 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences5 = (WallpaperPreferences) this.appComponent.preferences.get();
                // Index 6 runs explicit null checks before construction, so a null singleton fails
                // here with the parameter name in the message. Indices 12 and 13 do the same.
                Intrinsics.checkNotNullParameter(connectivityMonitor5, "connectivityMonitor");
                Intrinsics.checkNotNullParameter(preferences5, "preferences");
                return new app.home.Get4KWallpapersUseCase(wallpaperDao4, connectivityMonitor5, preferences5);
            case 7:
                NetworkChecker connectivityMonitor6 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                CategoryDaoImpl categoryDao3 = AppComponent.createCategoryDao(this.appComponent);
                WallpaperDAOImpl wallpaperDao5 = AppComponent.createWallpaperDao(this.appComponent);
                CollectionDAOImpl collectionDao3 = AppComponent.createCollectionDao(this.appComponent);
                TagDaoImpl tagDao2 = AppComponent.createTagDao(this.appComponent);
                // BrowseViewModel resolves in this package, matching the app.di2.BrowseViewModel
                // entry at position 7 of CLASS_NAMES.
                return new BrowseViewModel(connectivityMonitor6, categoryDao3, wallpaperDao5, collectionDao3, tagDao2);
            case 8:
                return new app.wallpaper.preview.PreviewStoreViewModel();
            case 9:
                // Index 9 combines a fresh CodecUtils and fresh DAOs with the singleton
                // WallpaperManager and preferences.
                CodecUtils mediaBackupSync3 = new CodecUtils();
                WallpaperManager wallpaperManager3 = (WallpaperManager) this.appComponent.wallpaperManager.get();
                WallpaperDAOImpl wallpaperDao6 = AppComponent.createWallpaperDao(this.appComponent);
                CategoryDaoImpl categoryDao5 = AppComponent.createCategoryDao(this.appComponent);
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context4);
                WallpaperPreferences preferences6 = (WallpaperPreferences) this.appComponent.preferences.get();
                return new app.wallpaper.preview.WallpaperViewModel(mediaBackupSync3, wallpaperManager3, wallpaperDao6, categoryDao5, context4, preferences6);
            case 10:
                WallpaperDAOImpl wallpaperDao7 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor7 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences7 = (WallpaperPreferences) this.appComponent.preferences.get();
                TagDaoImpl tagDao3 = AppComponent.createTagDao(this.appComponent);
                // Index 10 combines the wallpaper DAO with a tag DAO along with the shared monitor
                // and preferences.
                return new app.search.SearchViewModel(wallpaperDao7, connectivityMonitor7, preferences7, tagDao3);
            case 11:
                WallpaperDAOImpl wallpaperDao8 = AppComponent.createWallpaperDao(this.appComponent);
                CategoryDaoImpl categoryDao4 = AppComponent.createCategoryDao(this.appComponent);
                NetworkChecker connectivityMonitor8 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences8 = (WallpaperPreferences) this.appComponent.preferences.get();
                // Index 11 builds success.SuccessViewModel, the only class here outside the app
                // packages.
                return new success.SuccessViewModel(wallpaperDao8, categoryDao4, connectivityMonitor8, preferences8);
            case 12:
                WallpaperDAOImpl wallpaperDao9 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor9 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences9 = (WallpaperPreferences) this.appComponent.preferences.get();
                Intrinsics.checkNotNullParameter(connectivityMonitor9, "connectivityMonitor");
                Intrinsics.checkNotNullParameter(preferences9, "preferences");
                return new app.home.GetPremiumWallpapersUseCase(wallpaperDao9, connectivityMonitor9, preferences9);
            case 13:
                WallpaperDAOImpl wallpaperDao10 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor10 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences10 = (WallpaperPreferences) this.appComponent.preferences.get();
                Intrinsics.checkNotNullParameter(connectivityMonitor10, "connectivityMonitor");
                Intrinsics.checkNotNullParameter(preferences10, "preferences");
                return new app.home.LiveWallpaperViewModel(wallpaperDao10, connectivityMonitor10, preferences10);
            case 14:
                WallpaperDAOImpl wallpaperDao11 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor11 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences11 = (WallpaperPreferences) this.appComponent.preferences.get();
                // Indices 14 and 15 take the same three dependencies and differ only in the class
                // they build.
                return new app.wallpaper.category.WallpaperListViewModel(wallpaperDao11, connectivityMonitor11, preferences11);
            case 15:
                WallpaperDAOImpl wallpaperDao12 = AppComponent.createWallpaperDao(this.appComponent);
                NetworkChecker connectivityMonitor12 = (NetworkChecker) this.appComponent.connectivityMonitor.get();
                WallpaperPreferences preferences12 = (WallpaperPreferences) this.appComponent.preferences.get();
                return new app.wallpaper.category.BaseViewModel(wallpaperDao12, connectivityMonitor12, preferences12);
            case 16:
                return new app.wallpaper.WallpaperViewModel();
            default:
                // FeatureProviders assigns only indices 0 to 16; any other index ends here.
                throw new AssertionError(this.providerIndex);
        }
    }
}
