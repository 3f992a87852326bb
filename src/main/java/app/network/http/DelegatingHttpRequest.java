/*
 * Presents a request as belonging to a given call. getCall returns the call passed to the
 * constructor, while headers, attributes, body, method, URL and version are all read from the
 * wrapped delegate on each call. The two constructors differ only in the call type they accept and
 * in the kind they record. In every switch on kind, both branches return the same thing.
 */
package app.network.http;

import attributes.Attributes;

import content.OutgoingContent;

import coroutines.CoroutineContext;

import delegated.DelegatedHttpCall;

import protocol.HttpHeaders;
import protocol.HttpMethod;
import protocol.Url;

import request.HttpRequest;

public final class DelegatingHttpRequest implements HttpRequest {
    /**
     * 0 when built by the ByteArrayHttpCall constructor, 1 when built by the DelegatedHttpCall
     * constructor.
     */
    public final int kind;
    public final HttpRequest delegate;
    /**
     * Returned by getCall in place of whatever call the delegate belongs to.
     */
    public final HttpCall call;

    public DelegatingHttpRequest(ByteArrayHttpCall call, HttpRequest delegate) {
        this.kind = 0;
        this.call = call;
        this.delegate = delegate;
    }

    @Override
    public final HttpHeaders getHeaders() {
        switch (this.kind) {
            case 0:
                return this.delegate.getHeaders();
            default:
                return this.delegate.getHeaders();
        }
    }

    @Override
    public final CoroutineContext getAttributes() {
        switch (this.kind) {
            case 0:
                return this.delegate.getAttributes();
            default:
                return this.delegate.getAttributes();
        }
    }

    @Override
    public final HttpCall getCall() {
        switch (this.kind) {
            case 0:
                // kind 0 is set only by the constructor taking a ByteArrayHttpCall, so this cast
                // always succeeds.
                return (ByteArrayHttpCall) this.call;
            default:
                return this.call;
        }
    }

    @Override
    public final Attributes getBody() {
        switch (this.kind) {
            case 0:
                return this.delegate.getBody();
            default:
                return this.delegate.getBody();
        }
    }

    @Override
    public final HttpMethod getMethod() {
        switch (this.kind) {
            case 0:
                return this.delegate.getMethod();
            default:
                return this.delegate.getMethod();
        }
    }

    @Override
    public final Url getUrl() {
        switch (this.kind) {
            case 0:
                return this.delegate.getUrl();
            default:
                return this.delegate.getUrl();
        }
    }

    @Override
    public final OutgoingContent getVersion() {
        switch (this.kind) {
            case 0:
                return this.delegate.getVersion();
            default:
                return this.delegate.getVersion();
        }
    }

    /**
     * Same wiring as the first constructor, but getCall then returns the DelegatedHttpCall.
     */
    public DelegatingHttpRequest(DelegatedHttpCall call, HttpRequest delegate) {
        this.kind = 1;
        this.call = call;
        this.delegate = delegate;
    }
}
