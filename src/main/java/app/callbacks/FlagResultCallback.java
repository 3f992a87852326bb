/*
 * A listener event tagged by the int given to its constructor. invoke passes its argument to
 * d_2.u, then branches on type 0, 1 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class FlagResultCallback implements ListenerEvent {
    public final int type;

    public FlagResultCallback(AdSource adSource, boolean z, int i) {
        this.type = i;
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
            default:
                throw null;
        }
    }
}
