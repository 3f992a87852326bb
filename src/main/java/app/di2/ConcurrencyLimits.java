/*
 * Holds two lazily computed values, each computed once on first getValue(). CoreServiceProvider
 * reads cpuLimit as the Supabase URL and ioLimit as the Supabase key.
 */
package app.di2;

import app.remoteconfig.DefaultValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ConcurrencyLimits {
    public static final Lazy ioLimit;
    public static final Lazy cpuLimit;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider(2);
        ioLimit = LazyKt.lazy(defaultValueProvider);
        cpuLimit = LazyKt.lazy(new DefaultValueProvider(4));
    }
}
