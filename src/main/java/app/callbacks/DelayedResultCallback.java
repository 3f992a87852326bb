/*
 * A listener event whose two constructors differ only in argument order: (long, int) sets type 1
 * and (int, long) sets type 0. invoke passes its argument to d_2.u, then branches on type.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class DelayedResultCallback implements ListenerEvent {
    public final int type;

    public DelayedResultCallback(AdSource adSource, long j, int i) {
        this.type = 1;
    }

    public DelayedResultCallback(AdSource adSource, int i, long j) {
        this.type = 0;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        com.google.android.gms.internal.ads.d_2.u(obj);
        switch (i) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
