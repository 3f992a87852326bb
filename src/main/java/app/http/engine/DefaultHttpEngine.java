package app.http.engine;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;

/**
 * Adds no behaviour of its own and hands the client straight to HttpClientCall.
 */
public final class DefaultHttpEngine extends HttpClientCall {
    public DefaultHttpEngine(HttpClient client) {
        super(client);
    }
}
