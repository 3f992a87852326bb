package app.di2;

import providers.InstanceProvider;
import providers.ScopedProviders;

// =======================
// SINGLETON SCOPE
// Holds a cached service provider
// =======================

public final class SingletonScope implements retained.RetainedEntryPoint, managers.RetainedScopeMarker, managers.RetainedScopeEntryPoint, generated.ComponentMarker {
    /**
     * Self reference kept for graph code that reaches this scope through a field.
     */
    public final SingletonScope singletonScope = this;
    public final AppComponent appComponent;
    public final InstanceProvider serviceProvider;

    public SingletonScope(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped as scoped so the whole scope shares one retained lifecycle.
        this.serviceProvider = ScopedProviders.scoped(new ServiceFactory());
    }
}
