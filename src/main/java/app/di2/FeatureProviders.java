/*
 * Supplies Hilt's ViewModel factory with its map of view-model providers. The constructor creates
 * one FeatureProvider for each index 0 to 16, and getHiltViewModelMap pairs provider i with
 * ViewModelModule.KEYS[i]. byClass then swaps each short key for the CLASS_NAMES entry at the same
 * position. Provider index, key and class name must therefore stay aligned across FeatureProvider,
 * this class and ViewModelModule. None of the providers is cached, so each lookup through the map
 * builds a new view model.
 */
package app.di2;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// =======================
// FEATURE PROVIDERS
// Each get() call creates a new instance
// =======================

public final class FeatureProviders implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    /**
     * Holds index 0, which FeatureProvider turns into AutoChangerViewModel. Each field below is
     * tied to what it builds only by its index, not by its name.
     */
    public final FeatureProvider notificationSettings;
    public final FeatureProvider wallpaperFavorites;
    public final FeatureProvider wallpaperSync;
    public final FeatureProvider popularWallpapers;
    public final FeatureProvider wallpaperDownload;
    public final FeatureProvider wallpaperUpload;
    public final FeatureProvider recentWallpapers;
    public final FeatureProvider wallpaperSearch;
    public final FeatureProvider category;
    public final FeatureProvider wallpaperDetail;
    public final FeatureProvider licenseInfo;
    public final FeatureProvider settingsScreen;
    public final FeatureProvider wallpaperSetter;
    public final FeatureProvider browseViewModel;
    public final FeatureProvider collectionPresenter;
    public final FeatureProvider collectionFilter;
    public final FeatureProvider tagFilter;

    /**
     * Every provider is bound to the same component, so all view models built through this map
     * draw on that component's singletons.
     */
    public FeatureProviders(AppComponent appComponent, SingletonScope singletonScope) {
        this.notificationSettings = new FeatureProvider(appComponent, 0);
        this.wallpaperFavorites = new FeatureProvider(appComponent, 1);
        this.wallpaperSync = new FeatureProvider(appComponent, 2);
        this.popularWallpapers = new FeatureProvider(appComponent, 3);
        this.wallpaperDownload = new FeatureProvider(appComponent, 4);
        this.wallpaperUpload = new FeatureProvider(appComponent, 5);
        this.recentWallpapers = new FeatureProvider(appComponent, 6);
        this.wallpaperSearch = new FeatureProvider(appComponent, 7);
        this.category = new FeatureProvider(appComponent, 8);
        this.wallpaperDetail = new FeatureProvider(appComponent, 9);
        this.licenseInfo = new FeatureProvider(appComponent, 10);
        this.settingsScreen = new FeatureProvider(appComponent, 11);
        this.wallpaperSetter = new FeatureProvider(appComponent, 12);
        this.browseViewModel = new FeatureProvider(appComponent, 13);
        this.collectionPresenter = new FeatureProvider(appComponent, 14);
        this.collectionFilter = new FeatureProvider(appComponent, 15);
        this.tagFilter = new FeatureProvider(appComponent, 16);
    }

    /**
     * The view model providers under the same keys as ViewModelModule's key set.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Guava's builder rejects duplicate keys when build() runs, so two providers under one key
        // would throw there. The expected size of 17 only presizes the builder.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(17);
        // Position i of KEYS must be paired with the provider of index i. For example, KEYS[0]
        // becomes app.fragment.AutoChangerViewModel in byClass, which is exactly what index 0
        // builds.
        builder.put(ViewModelModule.KEYS[0], (Provider) notificationSettings);
        builder.put(ViewModelModule.KEYS[1], (Provider) wallpaperFavorites);
        builder.put(ViewModelModule.KEYS[2], (Provider) wallpaperSync);
        builder.put(ViewModelModule.KEYS[3], (Provider) popularWallpapers);
        builder.put(ViewModelModule.KEYS[4], (Provider) wallpaperDownload);
        builder.put(ViewModelModule.KEYS[5], (Provider) wallpaperUpload);
        builder.put(ViewModelModule.KEYS[6], (Provider) recentWallpapers);
        builder.put(ViewModelModule.KEYS[7], (Provider) wallpaperSearch);
        builder.put(ViewModelModule.KEYS[8], (Provider) category);
        builder.put(ViewModelModule.KEYS[9], (Provider) wallpaperDetail);
        builder.put(ViewModelModule.KEYS[10], (Provider) licenseInfo);
        builder.put(ViewModelModule.KEYS[11], (Provider) settingsScreen);
        builder.put(ViewModelModule.KEYS[12], (Provider) wallpaperSetter);
        builder.put(ViewModelModule.KEYS[13], (Provider) browseViewModel);
        builder.put(ViewModelModule.KEYS[14], (Provider) collectionPresenter);
        builder.put(ViewModelModule.KEYS[15], (Provider) collectionFilter);
        builder.put(ViewModelModule.KEYS[16], (Provider) tagFilter);
        // A key missing from KEYS would make indexOf return -1 inside byClass, which then fails
        // with an index error.
        return ViewModelModule.byClass(builder.build());
    }

    /**
     * Returns an empty map, so this component offers no assisted view-model factories.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
