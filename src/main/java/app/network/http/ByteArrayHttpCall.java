/*
 * Wraps an already received HTTP exchange around a body held fully in memory. The constructor
 * builds a DelegatingHttpRequest and a ByteArrayHttpResponse, both of which point back to this
 * call. readBody passes the same stored byte array to toReadChannel each time it is called.
 */
package app.network.http;

import client.HttpClient;

import request.HttpRequest;

import response.HttpResponseData;

import util.NullSafetyChecks;

public final class ByteArrayHttpCall extends HttpCall {
    public final boolean ready;
    public final byte[] responseBody;

    public ByteArrayHttpCall(HttpClient client, HttpRequest request, HttpResponseData response, byte[] responseBody) {
        super(client);
        NullSafetyChecks.checkNotNullParameter(client, "client");
        NullSafetyChecks.checkNotNullParameter(response, "response");
        NullSafetyChecks.checkNotNullParameter(responseBody, "responseBody");
        this.responseBody = responseBody;
        this.request = new DelegatingHttpRequest(this, request);
        this.response = new ByteArrayHttpResponse(this, responseBody, response);
        // ready is final and assigned only here, so isReady returns true for every instance.
        this.ready = true;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final Object readBody() {
        return NullSafetyChecks.toReadChannel(this.responseBody);
    }
}
