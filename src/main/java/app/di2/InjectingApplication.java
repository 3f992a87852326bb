/*
 * Application base class that owns the root AppComponent through Hilt's
 * ApplicationComponentManager. onCreate forces the component to be created before the superclass's
 * onCreate runs. The manager builds the component from the supplied lambda on first request and
 * returns that same one afterwards, so componentManager and generatedComponent share one graph.
 */
package app.di2;

import app.ads.AdsApplication;

import com.wp3.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

// =======================
// APPLICATION BASE CLASS - Extend your Application from this
// =======================

public abstract class InjectingApplication extends AdsApplication implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    /**
     * The component is created on first generatedComponent() call, not at field initialisation.
     */
    public final ApplicationComponentManager lazyComponent = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(this))
    );

    @Override
    public final ApplicationComponentManager componentManager() {
        return lazyComponent;
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponent.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits this step to a single run even if onCreate is entered again. The cast
        // below throws ClassCastException when the running subclass is not MainApplication.
        if (!injected) {
            injected = true;
            AppGraph appGraph = (AppGraph) lazyComponent.generatedComponent();
            MainApplication application = (MainApplication) this;
            appGraph.getClass();
        }
        super.onCreate();
    }
}
