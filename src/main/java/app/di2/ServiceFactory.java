package app.di2;

import entry.RetainedLifecycle;

import providers.InstanceProvider;

/**
 * Hands out a new retained lifecycle on every call; any caching happens in the wrapping provider.
 */
public final class ServiceFactory implements InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
