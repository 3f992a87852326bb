package app.di2;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkRequest;
import android.os.Build;

import app.ads.DebugConfigHandler;
import app.core.ConnectionStatus;
import app.core.NetworkAvailable;
import app.core.NetworkChecker;
import app.core.NetworkUnavailable;
import app.core.WallpaperPreferences;

import ads.nativead.WallpaperActionHandler;

import cache.CacheEvictor;
import cache.CacheSourceFactory;
import cache.MediaCache;

import client.ClientDefaults;
import client.ClientImpl;
import client.PluginEvent;

import collections.CollectionsKt;

import com.wp3.room.AppDatabase;

import coroutines.CoroutineLauncher;

import databases.DatabaseFactory;

import datasource.FileSourceFactory;
import datasource.HttpSourceFactory;

import intrinsics.NullSafetyChecks;

import lambdas.ConfigBlock;

import logging.LogLevel;

import media.PlatformUtil;

import mediadb.InternalDatabaseProvider;

import plugins.PluginProvider;
import plugins.RestPlugin;

import preconditions.ProvisionChecks;

import providers.InstanceProvider;

import roomdb.DatabaseBuilder;

import serializers.DefaultSerializer;

import text.StringOps;

import time.DurationUnit;
import time.DurationValues;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

// =======================
// COMPONENT PROVIDERS
// =======================

public final class CoreServiceProvider implements InstanceProvider {
    /**
     * One class serves every core binding, and the index picks which one.
     */
    public final AppComponent appComponent;
    /**
     * Valid range is 0 to 6; any other value throws an AssertionError from get().
     */
    public final int providerIndex;

    public CoreServiceProvider(AppComponent appComponent, int providerIndex) {
        this.appComponent = appComponent;
        this.providerIndex = providerIndex;
    }

    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                // The context is checked even though only the preferences singleton is returned.
                ProvisionChecks.checkProvided(this.appComponent.appModule.context);
                WallpaperPreferences preferences = WallpaperPreferences.INSTANCE;
                ProvisionChecks.checkProvided(preferences);
                return preferences;
            case 1:
                Context context2 = this.appComponent.appModule.context;
                ProvisionChecks.checkProvided(context2);
                // This reads the scoped on-disk cache, so building this factory also creates that
                // cache first if it does not exist yet.
                MediaCache cache = (MediaCache) this.appComponent.exoCache.get();
                NullSafetyChecks.checkNotNullParameter(cache, "simpleCache");
                HttpSourceFactory httpSourceFactory = new HttpSourceFactory();
                String packageName = context2.getApplicationInfo().packageName;
                int sdkInt = PlatformUtil.SDK_INT;
                // Falls back to "?" when the package info lookup fails, so building the user agent
                // never throws.
                String str = "?";
                try {
                    String ownPackageName = context2.getPackageName();
                    str = context2.getPackageManager().getPackageInfo(ownPackageName, 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                //noinspection HardCodedStringLiteral
                httpSourceFactory.userAgent = com.google.android.gms.internal.ads.d_2.m(new StringBuilder().append(packageName).append("/")
                        .append(str).append(" (Linux;Android "), Build.VERSION.RELEASE, ") AndroidXMedia3/1.4.1");
                CacheSourceFactory cacheSourceFactory = new CacheSourceFactory();
                cacheSourceFactory.cacheReadFactory = new FileSourceFactory();
                cacheSourceFactory.cache = cache;
                cacheSourceFactory.upstreamFactory = httpSourceFactory;
                // These are cache behaviour flags passed as a bitmask, with the two lowest bits
                // set.
                cacheSourceFactory.flags = 3;
                return cacheSourceFactory;
            case 2:
                Context context3 = this.appComponent.appModule.context;
                ProvisionChecks.checkProvided(context3);
                //noinspection HardCodedStringLiteral
                File file = new File(context3.getCacheDir(), "exoCache");
                CacheEvictor evictor = new CacheEvictor();
                // Uses the application context so the database does not hold a reference to a
                // shorter-lived context.
                InternalDatabaseProvider databaseProvider = new InternalDatabaseProvider(context3.getApplicationContext(), "exoplayer_internal.db", null, 1);
                return new MediaCache(file, evictor, databaseProvider);
            case 3:
                Context context5 = this.appComponent.appModule.context;
                ProvisionChecks.checkProvided(context5);
                DatabaseBuilder builder = DatabaseFactory.databaseBuilder(context5, AppDatabase.class, "wallpaper_db");
                // Schema mismatches wipe the local database instead of failing, so any data in it
                // must be recoverable from elsewhere.
                builder.requireMigration = false;
                builder.destructiveFallback = true;
                return (AppDatabase) builder.build();
            case 4:
                // The cpu value is used as the URL and the io value as the key; swapping them
                // breaks the client.
                String str2 = (String) ConcurrencyLimits.cpuLimit.getValue();
                String str3 = (String) ConcurrencyLimits.ioLimit.getValue();
                NullSafetyChecks.checkNotNullParameter(str2, "supabaseUrl");
                NullSafetyChecks.checkNotNullParameter(str3, "supabaseKey");
                int durationDefault = DurationValues.defaultValue;
                com.bumptech.glide.d_2.Q0(10, DurationUnit.SECONDS);
                //noinspection HardCodedStringLiteral
                DefaultSerializer serializer = new DefaultSerializer(CoroutineLauncher.create(new ConfigBlock(18)));
                ArrayList arrayList = new ArrayList();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // First endpoint path the URL already contains, if any
                String str4 = null;
                //noinspection HardCodedStringLiteral
                if (StringOps.contains(str2, "realtime/v1", false)) {
                    str4 = "realtime/v1";
                } else if (StringOps.contains(str2, "auth/v1", false)) {
                    str4 = "auth/v1";
                } else if (StringOps.contains(str2, "storage/v1", false)) {
                    str4 = "storage/v1";
                } else if (StringOps.contains(str2, "rest/v1", false)) {
                    str4 = "rest/v1";
                }
                if (str4 != null) {
                    throw new IllegalStateException(("The supabase url should not contain (" + str4 + "), supabase-kt handles the url endpoints. If you want to use a custom url for a module, specify it within their builder but that's not necessary for normal supabase projects").toString());
                }
                PluginProvider plugin = RestPlugin.PROVIDER;
                ConfigBlock configBlock = new ConfigBlock(19);
                NullSafetyChecks.checkNotNullParameter(plugin, "plugin");
                // Registers only the rest plugin, under the "rest" key.
                linkedHashMap.put("rest", new WallpaperActionHandler(24, plugin, plugin.createConfig(configBlock)));
                arrayList.add(new DebugConfigHandler(27));
                int durationDefault2 = DurationValues.defaultValue;
                long timeout2 = com.bumptech.glide.d_2.Q0(60, DurationUnit.SECONDS);
                LogLevel logLevel = LogLevel.NONE;
                PluginEvent.Companion.getClass();
                // This sets a shared static log level, which affects every client created
                // afterwards, not only this one.
                ClientDefaults.logLevel = logLevel;
                return new ClientImpl(
                        (String) CollectionsKt.last(StringOps.split(str2, new String[]{"//"})),
                        str3,
                        linkedHashMap, arrayList, !StringOps.startsWith(str2, "http://", false), DurationValues.toTimeout(timeout2), serializer);
            case 5:
                Context context7 = this.appComponent.appModule.context;
                ProvisionChecks.checkProvided(context7);
                NetworkChecker connectivityMonitor = new NetworkChecker(context7);
                ConnectionStatus status = NetworkUnavailable.INSTANCE;
                // Capability 12 is the standard Android internet capability.
                NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
                try {
                    // Any failure during the first check leaves the status as unavailable.
                    if (NetworkChecker.isNetworkAvailable(context7)) {
                        status = NetworkAvailable.INSTANCE;
                    }
                } catch (Exception unused2) {
                }
                // The initial state is set before the callback is registered, so listeners never
                // see an empty state.
                connectivityMonitor.scope.setState(status);
                connectivityMonitor.connectivityManager.registerNetworkCallback(request, connectivityMonitor.networkCallback);
                return connectivityMonitor;
            case 6:
                Context context = this.appComponent.appModule.context;
                ProvisionChecks.checkProvided(context);
                WallpaperManager instance = WallpaperManager.getInstance(context);
                NullSafetyChecks.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            default:
                throw new AssertionError(this.providerIndex);
        }
    }
}
