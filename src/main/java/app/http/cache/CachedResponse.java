/*
 * Pairs a response snapshot with its body bytes, expiry and vary keys, and can rebuild a live
 * response from them. Headers are copied into a fresh HeaderMap when constructed, and identity for
 * equals and hashCode rests on the vary keys alone.
 */
package app.http.cache;

import app.network.http.ByteArrayHttpCall;
import checks.NullSafetyChecks;
import dates.ExpirationTime;
import http.HeaderMap;
import http.HeaderMapBuilder;
import http.HeadersCompanion;
import http.HeadersFactory;
import responses.ResponseSnapshot;

import java.util.Map;

public final class CachedResponse {
    public final ExpirationTime expires;
    public final Map varyKeys;
    public final ResponseSnapshot response;
    public final byte[] body;
    public final HeaderMap headers;

    /**
     * Each argument is checked for null first; the headers field then gets its own copy of the
     * snapshot's headers built through HeaderMapBuilder.
     */
    public CachedResponse(ExpirationTime expires, Map varyKeys, ResponseSnapshot response, byte[] body) {
        NullSafetyChecks.checkNotNullParameter(expires, "expires");
        NullSafetyChecks.checkNotNullParameter(varyKeys, "varyKeys");
        NullSafetyChecks.checkNotNullParameter(response, "response");
        NullSafetyChecks.checkNotNullParameter(body, "body");
        this.expires = expires;
        this.varyKeys = varyKeys;
        this.response = response;
        this.body = body;
        // initializes the headers companion before building
        HeadersCompanion companion = HeadersFactory.COMPANION;
        HeaderMapBuilder headersBuilder = new HeaderMapBuilder();
        headersBuilder.appendAll(response.getHeaders());
        this.headers = headersBuilder.build();
    }

    /**
     * Builds a ByteArrayHttpCall from the stored request's config and attributes, the snapshot and
     * the body, and returns what execute yields; each call builds a new one.
     */
    public final ResponseSnapshot buildResponse() {
        ResponseSnapshot snapshot = this.response;
        return new ByteArrayHttpCall(snapshot.getRequest().config, snapshot.getRequest().getAttributes(), snapshot, this.body).execute();
    }

    /**
     * Two entries with the same vary keys compare equal even if their bodies, expiry or responses
     * differ, matching hashCode, which also uses only varyKeys.
     */
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof CachedResponse) {
            if (obj == this) {
                return true;
            }
            return NullSafetyChecks.areEqual(this.varyKeys, ((CachedResponse) obj).varyKeys);
        }
        return false;
    }

    public final int hashCode() {
        return this.varyKeys.hashCode();
    }
}
