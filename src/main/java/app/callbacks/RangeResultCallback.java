/*
 * A listener event that holds no fields; invoke passes its argument to d_2.u.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class RangeResultCallback implements ListenerEvent {
    public RangeResultCallback(AdSource adSource, int i, int i2) {
    }

    @Override
    public final void invoke(Object obj) {
        com.google.android.gms.internal.ads.d_2.u(obj);
        throw null;
    }
}
