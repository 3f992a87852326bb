/*
 * Holds the state of a suspended store call on a HttpCacheFeature, keeping the CachedContent being
 * stored.
 */
package app.http.cache;

import async.SuspendContinuation;
import storage.CachedContent;
import suspending.SuspendFrame;

public final class CacheStoreContinuation extends SuspendFrame {
    public final HttpCacheFeature feature;
    public CachedContent content;
    public int label;
    public Object result;

    public CacheStoreContinuation(HttpCacheFeature httpCacheFeature, SuspendContinuation continuation) {
        super(continuation);
        this.feature = httpCacheFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike load, store is an instance method, so resumption calls it on the saved feature,
        // passing four nulls plus this frame.
        return this.feature.store(null, null, null, null, this);
    }
}
