package app.di2;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

// =======================
// VIEW MODEL MODULE
// =======================

public final class ViewModelModule implements ActivityGraph, DefaultViewModelFactories.ActivityEntryPoint, ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * View model class names, indexed as the FeatureProvider cases. A key still in its short
     * form (E7.z ...) names a view model whose class is not known yet, so no class matches it.
     */
    static final String[] KEYS = {
            "app.fragment.AutoChangerViewModel",
            "app.wallpaper.category.CategoryWallpaperViewModel",
            "app.wallpaper.work.DoubleWallpaperViewModel",
            "app.home.collections.CollectionsViewModel",
            "app.home.HomeViewModel",
            "app.language.LanguageViewModel",
            "E7.z",
            "app.di2.BrowseViewModel",
            "app.wallpaper.preview.PreviewStoreViewModel",
            "app.wallpaper.preview.WallpaperViewModel",
            "app.search.SearchViewModel",
            "P7.l",
            "E7.B",
            "E7.F",
            "Q7.N",
            "Q7.S",
            "R7.k"};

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
        builder.put(KEYS[0], bool);
        builder.put(KEYS[1], bool);
        builder.put(KEYS[2], bool);
        builder.put(KEYS[3], bool);
        builder.put(KEYS[4], bool);
        builder.put(KEYS[5], bool);
        builder.put(KEYS[6], bool);
        builder.put(KEYS[7], bool);
        builder.put(KEYS[8], bool);
        builder.put(KEYS[9], bool);
        builder.put(KEYS[10], bool);
        builder.put(KEYS[11], bool);
        builder.put(KEYS[12], bool);
        builder.put(KEYS[13], bool);
        builder.put(KEYS[14], bool);
        builder.put(KEYS[15], bool);
        builder.put(KEYS[16], bool);
        // The map is built before the factory is constructed, so keys added after this point are
        // not seen.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(builder.build()), new ComponentBuilders.ViewModelBuilder(this.appComponent, this.singletonScope));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new ComponentBuilders.FragmentBuilder(appComponent, this);
    }
}
