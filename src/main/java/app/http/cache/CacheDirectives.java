/*
 * Provides five shared HeaderValue constants naming Cache-Control directives, created once in the
 * static initializer so every user reads the same instances.
 */
package app.http.cache;

import io.ktor.http.HeaderValue;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Cache-Control directive names. Each is built with an empty parameter list as its second value.
 */
public abstract class CacheDirectives {
    public static final HeaderValue NO_STORE;
    public static final HeaderValue NO_CACHE;
    public static final HeaderValue PRIVATE;
    public static final HeaderValue ONLY_IF_CACHED;
    public static final HeaderValue MUST_REVALIDATE;

    static {
        // One list instance is handed to all five values, so they share it rather than each
        // holding its own.
        List unitValue = CollectionsKt.emptyList();
        NO_STORE = new HeaderValue("no-store", unitValue);
        NO_CACHE = new HeaderValue("no-cache", unitValue);
        PRIVATE = new HeaderValue("private", unitValue);
        ONLY_IF_CACHED = new HeaderValue("only-if-cached", unitValue);
        MUST_REVALIDATE = new HeaderValue("must-revalidate", unitValue);
    }
}
