/*
 * Creates a new RetainedLifecycleImpl on every get(); SingletonScope wraps it in DoubleCheck to
 * keep just one.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ServiceFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
