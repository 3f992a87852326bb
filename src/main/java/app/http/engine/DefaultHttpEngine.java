package app.http.engine;

import G8.e_2;
import H8.b_2;

/**
 * Adds no behaviour of its own and hands the client straight to b_2.
 */
public final class DefaultHttpEngine extends b_2 {
    public DefaultHttpEngine(e_2 client) {
        super(client);
    }
}
