/*
 * A listener event tagged by the constructor's second int, i2. invoke passes its argument to
 * d_2.u, then branches on kind 0 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class PairedResultCallback implements ListenerEvent {
    public final int kind;

    public PairedResultCallback(AdSource adSource, boolean z, int i, int i2) {
        this.kind = i2;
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
