/*
 * Creates each application-wide service by index: get() switches on providerIndex, and
 * AppComponent wraps one instance per index in DoubleCheck, so each branch normally runs once per
 * component. Branches that need another service fetch it through the appComponent fields, as index
 * 1 does with the SimpleCache from index 2, so the graph is built on demand in dependency order.
 * Most branches take the application Context from the component's ApplicationContextModule and
 * fail fast if it is null. An index outside 0 to 6 throws AssertionError when get() is called.
 */
package app.di2;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.media3.common.util.Util;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.room.Room;

import app.core.AppState;
import app.core.Available;
import app.core.NetworkChecker;
import app.core.Unavailable;
import app.core.WallpaperPreferences;

import com.wp3.room.AppDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClientBuilderKt;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ConfigBlock;

import java.io.File;

// =======================
// COMPONENT PROVIDERS
// =======================

public final class CoreServiceProvider implements Provider<Object> {
    public final AppComponent appComponent;
    public final int providerIndex;

    public CoreServiceProvider(AppComponent appComponent, int providerIndex) {
        this.appComponent = appComponent;
        this.providerIndex = providerIndex;
    }

    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                // The context is checked but not passed on. The preferences are a process-wide
                // Kotlin object, so this branch returns the same INSTANCE every time.
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
                WallpaperPreferences preferences = WallpaperPreferences.INSTANCE;
                Preconditions.checkNotNullFromProvides(preferences);
                return preferences;
            case 1:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context2);
                // Reuses the single SimpleCache from index 2 instead of opening a second one on
                // the same directory, which Media3's SimpleCache does not allow.
                SimpleCache cache = (SimpleCache) this.appComponent.exoCache.get();
                Intrinsics.checkNotNullParameter(cache, "simpleCache");
                DefaultHttpDataSource.Factory httpSourceFactory = new DefaultHttpDataSource.Factory();
                String packageName = context2.getApplicationInfo().packageName;
                int sdkInt = Util.SDK_INT;
                // Falls back to "?" when the package manager cannot find this app's own package,
                // so the user agent is still formed.
                String str = "?";
                try {
                    String ownPackageName = context2.getPackageName();
                    str = context2.getPackageManager().getPackageInfo(ownPackageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                //noinspection HardCodedStringLiteral
                httpSourceFactory.setUserAgent(packageName + "/" + str + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.4.1");
                // Reads try the cache first through a FileDataSource and fall back to the HTTP
                // factory set as upstream.
                CacheDataSource.Factory cacheSourceFactory = new CacheDataSource.Factory();
                cacheSourceFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
                cacheSourceFactory.setCache(cache);
                cacheSourceFactory.setUpstreamDataSourceFactory(httpSourceFactory);
                cacheSourceFactory.setFlags(3);
                return cacheSourceFactory;
            case 2:
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context3);
                //noinspection HardCodedStringLiteral
                File file = new File(context3.getCacheDir(), "exoCache");
                // NoOpCacheEvictor never removes entries, so the exoCache directory keeps every
                // cached byte until the files are deleted some other way.
                NoOpCacheEvictor evictor = new NoOpCacheEvictor();
                // Uses the application context so the database does not hold a reference to a
                // shorter-lived context.
                // Its database file is "exoplayer_internal.db".
                StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context3.getApplicationContext());
                // Constructing a SimpleCache locks its folder. Building it only inside this
                // DoubleCheck-wrapped branch keeps it to one instance per component.
                return new SimpleCache(file, evictor, databaseProvider);
            case 3:
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context5);
                // With fallbackToDestructiveMigration, Room drops and recreates the tables when a
                // schema version change has no migration. The rows stored in wallpaper_db are then
                // lost instead of the app failing to open the database.
                return Room.databaseBuilder(context5, AppDatabase.class, "wallpaper_db").fallbackToDestructiveMigration().build();
            case 4:
                // The URL comes from cpuLimit and the key from ioLimit. Both must resolve to
                // non-null strings, or the casts and checks below throw.
                String str2 = (String) ConcurrencyLimits.cpuLimit.getValue();
                String str3 = (String) ConcurrencyLimits.ioLimit.getValue();
                Intrinsics.checkNotNullParameter(str2, "supabaseUrl");
                Intrinsics.checkNotNullParameter(str3, "supabaseKey");
                // First endpoint path the URL already contains, if any
                String str4 = null;
                //noinspection HardCodedStringLiteral
                if (str2.contains("realtime/v1")) {
                    str4 = "realtime/v1";
                } else if (str2.contains("auth/v1")) {
                    str4 = "auth/v1";
                } else if (str2.contains("storage/v1")) {
                    str4 = "storage/v1";
                } else if (str2.contains("rest/v1")) {
                    str4 = "rest/v1";
                }
                if (str4 != null) {
                    // Any endpoint path in the base URL stops client creation here, before
                    // createSupabaseClient runs.
                    throw new IllegalStateException(("The supabase url should not contain (" + str4 + "), supabase-kt handles the url endpoints. If you want to use a custom url for a module, specify it within their builder but that's not necessary for normal supabase projects").toString());
                }
                // The client: plain HTTP for an "http://" URL, the rest plugin only, a 60 s
                // request timeout, no logging (ConfigBlock 20).
                return SupabaseClientBuilderKt.createSupabaseClient(str2, str3, new ConfigBlock(20));
            case 5:
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context7);
                NetworkChecker connectivityMonitor = new NetworkChecker(context7);
                // Starts as Unavailable. Only a check that returns true switches it to Available,
                // and an exception thrown by the check leaves it Unavailable.
                AppState status = Unavailable.INSTANCE;
                NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
                try {
                    if (NetworkChecker.isNetworkAvailable(context7)) {
                        status = Available.INSTANCE;
                    }
                } catch (Exception unused2) {
                }
                // The current state is published before the callback is registered, so observers
                // have a value even if no network change ever arrives.
                connectivityMonitor.getScope().setValue(status);
                // The callback is registered once per component, because this branch's result is
                // cached by DoubleCheck.
                connectivityMonitor.getConnectivityManager().registerNetworkCallback(request, connectivityMonitor.getNetworkCallback());
                return connectivityMonitor;
            case 6:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule);
                Preconditions.checkNotNullFromProvides(context);
                // The application context is passed, so the manager is not tied to an activity.
                WallpaperManager instance = WallpaperManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            default:
                // AppComponent assigns only indices 0 to 6; any other value ends here.
                throw new AssertionError(this.providerIndex);
        }
    }
}
