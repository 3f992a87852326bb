/*
 * A listener event tagged by its first constructor argument. invoke passes its argument to d_2.u,
 * then branches on kind 0, 1, 2 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;
import app.extras.ExtraInfo;

public final class ListenerResultCallback implements ListenerEvent {
    public final int kind;

    public ListenerResultCallback(int i, AdSource adSource, ExtraInfo extraInfo) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        com.google.android.gms.internal.ads.d_2.u(obj);
        switch (i) {
            case 0:
                throw null;
            case 1:
                throw null;
            case 2:
                throw null;
            default:
                throw null;
        }
    }
}
