/*
 * A listener event tagged by its first constructor argument. invoke passes its argument to d_2.u,
 * then branches on kind 0 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class TimedResultCallback implements ListenerEvent {
    public final int kind;

    public TimedResultCallback(int i, long j, AdSource adSource, String str) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        com.google.android.gms.internal.ads.d_2.u(obj);
        switch (i) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
