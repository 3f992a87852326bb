package app.http.cache;

import http.HeaderToken;
import values.UnitValue;

/**
 * Cache-Control directive names. Each is built with UnitValue.INSTANCE as its second value.
 */
public abstract class CacheDirectives {
    public static final HeaderToken NO_STORE;
    public static final HeaderToken NO_CACHE;
    public static final HeaderToken PRIVATE;
    public static final HeaderToken ONLY_IF_CACHED;
    public static final HeaderToken MUST_REVALIDATE;

    static {
        UnitValue unitValue = UnitValue.INSTANCE;
        NO_STORE = new HeaderToken("no-store", unitValue);
        NO_CACHE = new HeaderToken("no-cache", unitValue);
        PRIVATE = new HeaderToken("private", unitValue);
        ONLY_IF_CACHED = new HeaderToken("only-if-cached", unitValue);
        MUST_REVALIDATE = new HeaderToken("must-revalidate", unitValue);
    }
}
