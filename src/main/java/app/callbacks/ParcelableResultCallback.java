/*
 * A listener event that stores a Parcelable state, a payload object and an int tag from its
 * constructor. invoke passes its argument to d_2.u, then branches on kind 0, 1 or any other value.
 */
package app.callbacks;

import android.os.Parcelable;

import app.events.ListenerEvent;

public final class ParcelableResultCallback implements ListenerEvent {
    public final Parcelable state;
    public final Object payload;
    public final int kind;

    public ParcelableResultCallback(AdSource adSource, Parcelable parcelable, Object obj, int i) {
        this.kind = i;
        this.state = parcelable;
        this.payload = obj;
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
            default:
                throw null;
        }
    }
}
