package app.di2;

import app.ads.AdsApplication;

import callbacks.IndexedSupplier;

import com.wp3.MainApplication;

import generated.ComponentHolder;

import managers.ComponentManager;

// =======================
// APPLICATION BASE CLASS - Extend your Application from this
// =======================

public abstract class InjectingApplication extends AdsApplication implements ComponentHolder {
    /**
     * Guards against injecting twice if onCreate runs again.
     */
    public boolean injected = false;

    /**
     * The component is created on first data() call, not at field initialisation.
     */
    public final ComponentManager lazyComponent = new ComponentManager(
            new IndexedSupplier(this, 17)
    );

    @Override
    public final Object data() {
        return lazyComponent.data();
    }

    @Override
    public final void onCreate() {
        // The graph is built before super.onCreate(), so the base class can already use injected
        // services.
        if (!injected) {
            injected = true;
            AppGraph appGraph = (AppGraph) lazyComponent.data();
            // The cast throws unless the concrete application is MainApplication.
            MainApplication application = (MainApplication) this;
            // This call only forces the graph to be non-null; no members are injected.
            appGraph.getClass();
        }
        super.onCreate();
    }
}
