/*
 * A listener event with no state; invoke passes its argument straight to d_2.u.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class EmptyResultCallback implements ListenerEvent {
    @Override
    public final void invoke(Object obj) {
        com.google.android.gms.internal.ads.d_2.u(obj);
        throw null;
    }
}
