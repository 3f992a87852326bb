/*
 * Builds the application's dependency graph once, inside its constructor, from the module and
 * settings objects passed in. Each provider is made by giving a factory class a module object, an
 * index and often providers made earlier, then passing the result through u6.a_2.a. The public
 * fields keep those results so other code can call get() on them. Statement order matters because
 * a factory can only take fields assigned above it. For example, application must come before
 * notificationHelper, remoteConfig and the three n_2 stores, and the three DAO providers must come
 * before localDataSource.
 */
package app.di;

import D6.T_2;
import D6.g_2;
import D6.q_2;

import F6.h_2;
import F6.i_2;
import F6.j_2;
import F6.l_2;
import F6.m_2;
import F6.n_2;
import F6.o_2;

import I5.d_2;

import K5.A_2;

import M5.f_2;

import d5.e_2;

public final class AppComponent {
    public final A_2 settings;

    public final f_2 appScope;

    public final I9.a_2 application;

    public final I9.a_2 notificationHelper;

    public final I9.a_2 databaseProvider;

    public final I9.a_2 wallpaperDao;

    public final I9.a_2 categoryDao;

    public final I9.a_2 localDataSource;

    public final I9.a_2 remoteConfig;

    public final I9.a_2 billingClient;

    public final I9.a_2 adManager;

    public final I9.a_2 dataStore;

    public final I9.a_2 sessionProvider;

    public final I9.a_2 userPrefs;

    public final h_2 settingsModule;

    public final I9.a_2 limiter;

    public final I9.a_2 signalSource;

    public final I9.a_2 updateChecker;

    public final I9.a_2 wallpaperRepository;

    public final I9.a_2 mainExecutor;

    public final I9.a_2 ioExecutor;

    /**
     * The second A_2 argument, not the first, becomes the settings field and feeds settingsModule.
     * The first, settingsParam, goes only into the three n_2 stores, with indexes 0, 1 and 2.
     */
    public AppComponent(d_2 networkModuleParam,
        d_2 databaseModuleParam, A6.a_2 appModuleParam,
        f_2 remoteConfigModuleParam, l_2 billingModuleParam,
        e_2 prefsModuleParam, A_2 settingsParam, A_2 settingsModuleParam,
        f_2 appScopeParam, F6.f_2 sessionStoreParam, i_2 workModuleParam) {

        this.settings = settingsModuleParam;
        this.appScope = appScopeParam;
        this.application = u6.a_2.a(new h_2(appModuleParam, 0));
        this.notificationHelper = u6.a_2.a(new q_2(application, 2));
        // apiService stays local because only databaseProvider's factory receives it.
        I9.a_2 apiService = u6.a_2.a(new h_2(networkModuleParam, 1));
        this.databaseProvider = u6.a_2.a(new T_2(networkModuleParam, apiService, 4));
        this.wallpaperDao = u6.a_2.a(new o_2(databaseModuleParam, 1));
        this.categoryDao = u6.a_2.a(new o_2(databaseModuleParam, 0));
        I9.a_2 tagDao = u6.a_2.a(new o_2(databaseModuleParam, 2));
        this.localDataSource = u6.a_2.a(new g_2(wallpaperDao, categoryDao, tagDao, 1));
        this.remoteConfig = u6.a_2.a(new T_2(remoteConfigModuleParam, application, 3));
        this.billingClient = u6.a_2.a(new m_2(billingModuleParam, 0));
        this.adManager = u6.a_2.a(new m_2(billingModuleParam, 1));
        this.dataStore = u6.a_2.a(new F6.g_2(sessionStoreParam, 0));
        this.sessionProvider = u6.a_2.a(new F6.a_2(prefsModuleParam, dataStore, 1));
        u6.a_2.a(new F6.a_2(prefsModuleParam, sessionProvider, 0));
        this.userPrefs = u6.a_2.a(new F6.g_2(sessionStoreParam, 1));
        I9.a_2 limiterStore = u6.a_2.a(new n_2(settingsParam, application, 0));
        // settingsModule is kept without the u6.a_2.a wrapping, and the same instance is shared by
        // limiter and updateChecker.
        this.settingsModule = new h_2(settingsModuleParam, 3);
        this.limiter = u6.a_2.a(new g_2(limiterStore, application, settingsModule, 0));
        I9.a_2 signalStore = u6.a_2.a(new n_2(settingsParam, application, 1));
        this.signalSource = u6.a_2.a(new q_2(signalStore, 1));
        u6.a_2.a(H6.l_2.a);
        I9.a_2 updateStore = u6.a_2.a(new n_2(settingsParam, application, 2));
        this.updateChecker = u6.a_2.a(new T_2(updateStore, settingsModule));
        I9.a_2 executorSource = u6.a_2.a(new j_2(workModuleParam, 0));
        // Reuses appModuleParam, the module that application is built from, and pairs it with
        // executorSource.
        this.wallpaperRepository = u6.a_2.a(new T_2(appModuleParam, executorSource, 2));
        this.mainExecutor = u6.a_2.a(
                new j_2(workModuleParam, 2)
        );
        this.ioExecutor = u6.a_2.a(
                new j_2(workModuleParam, 1)
        );

    }
}
