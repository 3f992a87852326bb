package app.di2;

// =======================
// FEATURE PROVIDERS
// Each get() call creates a new instance
// =======================

public final class FeatureProviders implements entry.ViewModelEntryPoint, generated.ComponentMarker {
    /**
     * Field names need not describe what each index builds; rely on the index and the
     * FeatureProvider cases instead.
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
     * The singleton scope is accepted but not used; every provider shares only the application
     * component.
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
        // Indexes 0 to 16 must stay unique and must match the cases in FeatureProvider.get().
        this.tagFilter = new FeatureProvider(appComponent, 16);
    }
}
