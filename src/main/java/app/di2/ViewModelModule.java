package app.di2;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// =======================
// VIEW MODEL MODULE
// =======================

public final class ViewModelModule implements ActivityGraph, DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * R8's short names of the view model classes, as the keys below, in FeatureProvider's case
     * order, and the classes they stand for. A class still given in its short form (E7.z ...) is
     * not known yet, so no class matches it.
     */
    static final String[] KEYS = {
            "C7.r",
            "Q7.n",
            "D7.N",
            "F7.p",
            "E7.v",
            "J7.l",
            "E7.z",
            "y7.H",
            "M7.E",
            "M7.i0",
            "N7.t",
            "P7.l",
            "E7.B",
            "E7.F",
            "Q7.N",
            "Q7.S",
            "R7.k"};
    static final String[] CLASS_NAMES = {
            "app.fragment.AutoChangerViewModel",
            "app.wallpaper.category.CategoryWallpaperViewModel",
            "app.wallpaper.work.DoubleWallpaperViewModel",
            "app.home.collections.CollectionsViewModel",
            "app.home.HomeViewModel",
            "app.language.LanguageViewModel",
            "app.home.Get4KWallpapersUseCase",
            "app.di2.BrowseViewModel",
            "app.wallpaper.preview.PreviewStoreViewModel",
            "app.wallpaper.preview.WallpaperViewModel",
            "app.search.SearchViewModel",
            "success.SuccessViewModel",
            "app.home.GetPremiumWallpapersUseCase",
            "app.home.LiveWallpaperViewModel",
            "app.wallpaper.category.WallpaperListViewModel",
            "app.wallpaper.category.BaseViewModel",
            "app.wallpaper.WallpaperViewModel"};

    /** The same map keyed by the classes the short names stand for, as Hilt's factory looks them up. */
    static <V> Map<Class<?>, V> byClass(Map<String, V> byShortName) {
        List<String> keys = Arrays.asList(KEYS);
        ImmutableMap.Builder<String, V> builder = ImmutableMap.builderWithExpectedSize(byShortName.size());
        byShortName.forEach((key, value) -> builder.put(CLASS_NAMES[keys.indexOf(key)], value));
        return LazyClassKeyMap.of(builder.build());
    }

    public final ViewModelModule viewModelScope = this;
    public final AppComponent appComponent;
    public final SingletonScope singletonScope;

    public ViewModelModule(AppComponent appComponent, SingletonScope singletonScope) {
        this.appComponent = appComponent;
        this.singletonScope = singletonScope;
    }

    /**
     * Builds the factory that decides which view model classes can be created through this graph.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The builder is sized for exactly the seventeen keys put below; the count must match if
        // keys are added or removed.
        // Keys are the class names of the view models this factory can create
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(17);
        Boolean bool = Boolean.TRUE;
        // Every key maps to true; a class missing from this map is not served by the factory.
        builder.put("C7.r", bool);
        builder.put("Q7.n", bool);
        builder.put("D7.N", bool);
        builder.put("F7.p", bool);
        builder.put("E7.v", bool);
        builder.put("J7.l", bool);
        builder.put("E7.z", bool);
        builder.put("y7.H", bool);
        builder.put("M7.E", bool);
        builder.put("M7.i0", bool);
        builder.put("N7.t", bool);
        builder.put("P7.l", bool);
        builder.put("E7.B", bool);
        builder.put("E7.F", bool);
        builder.put("Q7.N", bool);
        builder.put("Q7.S", bool);
        builder.put("R7.k", bool);
        // The map is built before the factory is constructed, so keys added after this point are
        // not seen.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(byClass(builder.build()), new ComponentBuilders.ViewModelBuilder(this.appComponent, this.singletonScope));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new ComponentBuilders.FragmentBuilder(appComponent, this);
    }
}
