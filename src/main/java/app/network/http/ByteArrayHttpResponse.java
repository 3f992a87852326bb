/*
 * Builds a response that reports the status, protocol version, timestamps and headers of an origin
 * response but serves its content from a given byte array. Every value is taken from the origin
 * once, in the constructor, so the getters return those stored values instead of asking the origin
 * again. getCall points back to the owning ByteArrayHttpCall.
 */
package app.network.http;

import coroutines.CoroutineContext;

import date.Timestamp;

import io.ktor.utils.io.o_2;
import io.ktor.utils.io.s_2;

import protocol.HttpHeaders;
import protocol.HttpProtocolVersion;
import protocol.HttpStatusCode;

import response.HttpResponseData;

import util.NullSafetyChecks;

public final class ByteArrayHttpResponse extends HttpResponseData {
    public final ByteArrayHttpCall call;
    public final o_2 content;
    public final CoroutineContext coroutineContext;
    public final HttpHeaders headers;
    public final Timestamp requestTime;
    public final Timestamp responseTime;
    public final HttpStatusCode status;
    public final HttpProtocolVersion version;

    public ByteArrayHttpResponse(ByteArrayHttpCall call, byte[] body, HttpResponseData origin) {
        super();
        NullSafetyChecks.checkNotNullParameter(call, "call");
        NullSafetyChecks.checkNotNullParameter(body, "body");
        NullSafetyChecks.checkNotNullParameter(origin, "origin");
        this.call = call;
        // The context is the origin's context combined through plus with the element returned by
        // com.bumptech.glide.d_2.c().
        this.coroutineContext = origin.getCoroutineContext().plus(com.bumptech.glide.d_2.c());
        this.status = origin.getStatus();
        this.version = origin.getProtocolVersion();
        this.requestTime = origin.getRequestTime();
        this.responseTime = origin.getResponseTime();
        this.headers = origin.getHeaders();
        // The body is turned into a channel once here; getContent returns this same channel on
        // every call rather than making a new one.
        this.content = NullSafetyChecks.toReadChannel(body);
    }

    @Override
    public final HttpHeaders getHeaders() {
        return this.headers;
    }

    @Override
    public final s_2 getContent() {
        return this.content;
    }

    @Override
    public final Timestamp getRequestTime() {
        return this.requestTime;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Timestamp getResponseTime() {
        return this.responseTime;
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.status;
    }

    @Override
    public final HttpProtocolVersion getProtocolVersion() {
        return this.version;
    }

    @Override
    public final HttpCall getCall() {
        return this.call;
    }
}
