/*
 * A listener event that keeps only the constructor's int, as kind. invoke passes its argument to
 * d_2.u, then branches on kind 0 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;

public final class ErrorResultCallback implements ListenerEvent {
    public final int kind;

    public ErrorResultCallback(AdSource adSource, Exception exception, int i) {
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
