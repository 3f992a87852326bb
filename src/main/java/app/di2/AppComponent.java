package app.di2;

import app.core.WallpaperPreferences;

import client.PluginEvent;

import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.room.AppDatabase;

import intrinsics.NullSafetyChecks;

import modules.ContextModule;

import providers.InstanceProvider;
import providers.ScopedProviders;

// =======================
// APPLICATION COMPONENT
// =======================

public final class AppComponent implements AppGraph, singleton.SingletonEntryPoint, managers.ApplicationScopeMarker, generated.ComponentMarker {
    /**
     * Self reference kept for graph code that reaches this component through a field.
     */
    public final AppComponent self = this;
    public final ContextModule appModule;
    public final InstanceProvider preferences; // WallpaperPreferences
    public final InstanceProvider exoCache;
    public final InstanceProvider mediaCache;    // Cache-backed data source factory
    public final InstanceProvider database;
    public final InstanceProvider supabaseClient;
    public final InstanceProvider connectivityMonitor;
    public final InstanceProvider wallpaperManager;

    /**
     * Each singleton is wrapped as scoped, so every index is built at most once per component.
     */
    public AppComponent(ContextModule appModule) {
        this.appModule = appModule;
        // Initialize singleton providers with component providers
        this.preferences = ScopedProviders.scoped(new CoreServiceProvider(this, 0));
        // The exo cache is created before the media cache because the media cache reads it; since
        // both are lazy, this order is not strictly required.
        this.exoCache = ScopedProviders.scoped(new CoreServiceProvider(this, 2));
        this.mediaCache = ScopedProviders.scoped(new CoreServiceProvider(this, 1));
        this.database = ScopedProviders.scoped(new CoreServiceProvider(this, 3));
        this.supabaseClient = ScopedProviders.scoped(new CoreServiceProvider(this, 4));
        this.connectivityMonitor = ScopedProviders.scoped(new CoreServiceProvider(this, 5));
        this.wallpaperManager = ScopedProviders.scoped(new CoreServiceProvider(this, 6));
    }

    /**
     * Creates a new DAO on each call, but its database, client and preferences are the shared
     * singletons.
     */
    public static WallpaperDAOImpl createWallpaperDao(AppComponent appComponent) {
        AppDatabase database = (AppDatabase) appComponent.database.get();
        PluginEvent supabaseClient = (PluginEvent) appComponent.supabaseClient.get();
        WallpaperPreferences preferences = (WallpaperPreferences) appComponent.preferences.get();
        // These checks run after all three get() calls, so a failing provider throws before any
        // null check is reached.
        NullSafetyChecks.checkNotNullParameter(database, "appDatabase");
        NullSafetyChecks.checkNotNullParameter(supabaseClient, "supabaseClient");
        NullSafetyChecks.checkNotNullParameter(preferences, "preferences");
        return new WallpaperDAOImpl(database.wallpaperDao(), supabaseClient, preferences);
    }

    /**
     * The category, collection and tag DAOs depend only on the shared remote client.
     */
    public static CategoryDaoImpl createCategoryDao(AppComponent appComponent) {
        PluginEvent supabaseClient = (PluginEvent) appComponent.supabaseClient.get();
        NullSafetyChecks.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new CategoryDaoImpl(supabaseClient);
    }

    public static CollectionDAOImpl createCollectionDao(AppComponent component) {
        PluginEvent supabaseClient = (PluginEvent) component.supabaseClient.get();
        NullSafetyChecks.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new CollectionDAOImpl(supabaseClient);
    }

    public static TagDaoImpl createTagDao(AppComponent component) {
        PluginEvent supabaseClient = (PluginEvent) component.supabaseClient.get();
        NullSafetyChecks.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new TagDaoImpl(supabaseClient);
    }
}
