/*
 * A listener event tagged by the int that follows the source, load info and load data in its
 * constructor. invoke passes its argument to d_2.u, then branches on type 0, 1 or any other value.
 */
package app.callbacks;

import app.events.ListenerEvent;
import app.media.LoadData;
import app.source.LoadInfo;

public final class ObjectResultCallback implements ListenerEvent {
    public final int type;

    public ObjectResultCallback(AdSource adSource, LoadInfo loadInfo, LoadData loadData, int i) {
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
