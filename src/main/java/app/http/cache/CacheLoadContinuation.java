/*
 * Holds the state of a suspended HttpCacheFeature.load call, including the CachedContent it works
 * on, and resumes that call.
 */
package app.http.cache;

import async.SuspendContinuation;
import storage.CachedContent;
import suspending.SuspendFrame;

public final class CacheLoadContinuation extends SuspendFrame {
    public final HttpCacheFeature feature;
    public Object key;
    public Object content;
    public CachedContent data;
    public int label;
    public Object result;

    public CacheLoadContinuation(HttpCacheFeature httpCacheFeature, SuspendContinuation continuation) {
        super(continuation);
        this.feature = httpCacheFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits of label intact while flagging the frame before
        // load is re-entered with null arguments.
        this.label |= Integer.MIN_VALUE;
        return HttpCacheFeature.load(this.feature, null, null, this);
    }
}
