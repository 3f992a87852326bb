/*
 * Builds and holds the application-wide object graph. The constructor wraps one
 * CoreServiceProvider per service index in DoubleCheck, so each service is created on its first
 * get() and reused for the life of this component. The providers reach back into this component's
 * fields, which works because nothing is built until the constructor has assigned every field. The
 * static create*Dao methods take those shared services and return a new DAO on each call.
 * FeatureProvider calls them every time it builds a view model, and retainedComponentBuilder
 * passes this component on to the activity-retained builder.
 */
package app.di2;

import app.core.WallpaperPreferences;

import com.wp3.features.categories.CategoryDaoImpl;
import com.wp3.features.collections.CollectionDAOImpl;
import com.wp3.features.tags.TagDaoImpl;
import com.wp3.features.wallpaper.WallpaperDAOImpl;
import com.wp3.room.AppDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import kotlin.jvm.internal.Intrinsics;

// =======================
// APPLICATION COMPONENT
// =======================

public final class AppComponent implements AppGraph, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final AppComponent self = this;
    public final ApplicationContextModule appModule;
    public final Provider preferences; // WallpaperPreferences
    /**
     * Index 2 holds the SimpleCache under the app cache directory. Index 1's provider reads it
     * through this field, so every cached data-source factory uses the same cache.
     */
    public final Provider exoCache;
    public final Provider mediaCache;    // Cache-backed data source factory
    public final Provider database;
    public final Provider supabaseClient;
    public final Provider connectivityMonitor;
    public final Provider wallpaperManager;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Initialize singleton providers with component providers
        this.preferences = DoubleCheck.provider(new CoreServiceProvider(this, 0));
        // exoCache (index 2) is assigned before mediaCache (index 1) although the indices run out
        // of order. Order does not matter here, because DoubleCheck defers every provider body
        // until its first get().
        this.exoCache = DoubleCheck.provider(new CoreServiceProvider(this, 2));
        this.mediaCache = DoubleCheck.provider(new CoreServiceProvider(this, 1));
        this.database = DoubleCheck.provider(new CoreServiceProvider(this, 3));
        this.supabaseClient = DoubleCheck.provider(new CoreServiceProvider(this, 4));
        this.connectivityMonitor = DoubleCheck.provider(new CoreServiceProvider(this, 5));
        this.wallpaperManager = DoubleCheck.provider(new CoreServiceProvider(this, 6));
    }

    /**
     * Each activity-retained scope gets its own component.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ComponentBuilders.RetainedBuilder(this);
    }

    /**
     * Returns a new WallpaperDAOImpl on each call, built around the singleton Room database's
     * wallpaperDao(), the Supabase client and the preferences. The null checks run after all three
     * get() calls, so a null from any provider fails here with the Kotlin parameter name in the
     * message.
     */
    public static WallpaperDAOImpl createWallpaperDao(AppComponent appComponent) {
        AppDatabase database = (AppDatabase) appComponent.database.get();
        SupabaseClient supabaseClient = (SupabaseClient) appComponent.supabaseClient.get();
        WallpaperPreferences preferences = (WallpaperPreferences) appComponent.preferences.get();
        Intrinsics.checkNotNullParameter(database, "appDatabase");
        Intrinsics.checkNotNullParameter(supabaseClient, "supabaseClient");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new WallpaperDAOImpl(database.wallpaperDao(), supabaseClient, preferences);
    }

    /**
     * Works like createWallpaperDao but needs only the shared Supabase client. createCollectionDao
     * and createTagDao below follow the same pattern, each returning a fresh DAO.
     */
    public static CategoryDaoImpl createCategoryDao(AppComponent appComponent) {
        SupabaseClient supabaseClient = (SupabaseClient) appComponent.supabaseClient.get();
        Intrinsics.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new CategoryDaoImpl(supabaseClient);
    }

    public static CollectionDAOImpl createCollectionDao(AppComponent component) {
        SupabaseClient supabaseClient = (SupabaseClient) component.supabaseClient.get();
        Intrinsics.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new CollectionDAOImpl(supabaseClient);
    }

    public static TagDaoImpl createTagDao(AppComponent component) {
        SupabaseClient supabaseClient = (SupabaseClient) component.supabaseClient.get();
        Intrinsics.checkNotNullParameter(supabaseClient, "supabaseClient");
        return new TagDaoImpl(supabaseClient);
    }

    /** No binding disables Hilt's fragment getContext fix (Hilt's generated default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
