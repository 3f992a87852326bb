package app.di2;

import builders.ViewModelComponentBuilder;

import factories.ViewModelFactorySource;

import immutable.MapBuilder;

import providers.ClassKeyMap;

import util.ResultUtil;

// =======================
// VIEW MODEL MODULE
// =======================

public final class ViewModelModule implements ActivityGraph, entry.ActivityEntryPoint, managers.ActivityScopeMarker, generated.ComponentMarker {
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
    public final ViewModelFactorySource viewModelFactory() {
        // The builder is sized for exactly the seventeen keys put below; the count must match if
        // keys are added or removed.
        ResultUtil.checkNonNegative(17, "expectedSize");
        // Keys are the class names of the view models this factory can create
        MapBuilder builder = new MapBuilder(17);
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
        return new ViewModelFactorySource(new ClassKeyMap(builder.build()), new ViewModelComponentBuilder(this.appComponent, this.singletonScope, 0), 0);
    }
}
