package app.di2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

// =======================
// SCREEN COMPONENT
// =======================

// The fragments' injector interfaces (C7, D7, E7 Feed/List/Grid/Pager, F7, J7, M7, N7, screens, P7,
// Q7 and its dialog, R7 .FragmentInjector) join this list as their fragments come into the build.
public final class ScreenComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, app.wallpaper.category.WallpaperListFragment_GeneratedInjector,
        app.wallpaper.category.CategoryWallpaperFragment_GeneratedInjector, app.home.HomeEntryPoint,
        app.home.UltraHDEntryPoint, app.home.LiveEntryPoint, app.home.VipEntryPoint,
        app.home.collections.CollectionFragmentComponent,
        app.success.ui.GeneratedFragmentInjector, app.search.FragmentComponent,
        app.wallpaper.work.DoubleWallpaperFragmentInjector, app.language.LanguageFragment_GeneratedInjector,
        app.fragment.FragmentInjector {
    /**
     * Fragment-level component that keeps references to the application graph and the view model
     * graph.
     */
    public final AppComponent appComponent;
    public final ViewModelModule viewModelModule;

    /**
     * Both graphs are kept by reference; this component owns neither of them.
     */
    public ScreenComponent(AppComponent appComponent, ViewModelModule viewModelModule) {
        this.appComponent = appComponent;
        this.viewModelModule = viewModelModule;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelModule.getHiltInternalFactoryFactory();
    }
}
