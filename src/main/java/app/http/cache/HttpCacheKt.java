/*
 * Holds the logger shared by the HTTP cache code and a helper that wraps an outgoing body into a
 * CachedContent.
 */
package app.http.cache;

import bodies.OutgoingBody;
import checks.NullSafetyChecks;
import logging.AppLogger;
import logsetup.LoggerProvider;
import storage.CachedContent;

public abstract class HttpCacheKt {
    public static final AppLogger LOGGER = LoggerProvider.createLogger("io.ktor.client.plugins.HttpCache");

    /**
     * Only content is null-checked; both AdRequest2 arguments pass through unchecked.
     */
    public static final CachedContent createCachedContent(OutgoingBody content, AdRequest2 primary, AdRequest2 secondary) {
        NullSafetyChecks.checkNotNullParameter(content, "content");
        return new CachedContent(content, primary, secondary);
    }
}
