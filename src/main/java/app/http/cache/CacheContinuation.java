/*
 * Saves the state of a suspended interceptRequest call on a HttpCacheFeature and re-enters that
 * call when resumed. The public fields hold values for interceptRequest across the suspension;
 * invokeSuspend records the resume value, flags label's top bit, and calls back in.
 */
package app.http.cache;

import async.SuspendContinuation;
import requests.CacheRequestInfo;
import suspending.SuspendFrame;

public final class CacheContinuation extends SuspendFrame {
    public final HttpCacheFeature feature;
    public Object key;
    public CacheRequestInfo requestInfo;
    public Object content;
    public Object data;
    public Object response;
    public int label;
    public Object result;

    public CacheContinuation(HttpCacheFeature httpCacheFeature, SuspendContinuation continuation) {
        super(continuation);
        this.feature = httpCacheFeature;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpCacheFeature.interceptRequest(this.feature, null, null, this);
    }
}
