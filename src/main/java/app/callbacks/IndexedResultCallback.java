/*
 * A listener event tagged by the constructor's last int, i2, not by its first. invoke passes its
 * argument to d_2.u, then branches on type 0 to 3 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class IndexedResultCallback implements ListenerEvent {
    public final int type;

    public IndexedResultCallback(AdSource adSource, int i, int i2) {
        this.type = i2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        com.google.android.gms.internal.ads.d_2.u(obj);
        switch (i) {
            case 0:
                throw null;
            case 1:
                throw null;
            case 2:
                throw null;
            case 3:
                throw null;
            default:
                throw null;
        }
    }
}
