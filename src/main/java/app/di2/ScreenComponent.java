package app.di2;

// =======================
// SCREEN COMPONENT
// =======================

public final class ScreenComponent implements C7.FragmentInjector, D7.FragmentInjector, E7.FeedFragmentInjector,
        E7.ListFragmentInjector, E7.GridFragmentInjector, E7.PagerFragmentInjector, F7.FragmentInjector,
        J7.FragmentInjector, M7.FragmentInjector, N7.FragmentInjector, screens.FragmentInjector, P7.FragmentInjector,
        Q7.FragmentInjector, Q7.DialogFragmentInjector, R7.FragmentInjector, entry.FragmentEntryPoint,
        generated.ComponentMarker {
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
}
