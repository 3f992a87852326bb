package app.di2;

import app.remoteconfig.DefaultValueProvider;

import runtime.LazyValue;

/**
 * Holds the two lazily computed values used to build the remote client.
 */
public abstract class ConcurrencyLimits {
    public static final LazyValue ioLimit;
    public static final LazyValue cpuLimit;

    static {
        // The lazy value is computed on first access, not when this class loads.
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(2);
        ioLimit = new LazyValue(defaultValueProvider);
        cpuLimit = new LazyValue(new DefaultValueProvider(4));
    }
}
