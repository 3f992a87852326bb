/*
 * Contract for one ad unit: it reports its id, network and type, loads with a request, listener
 * and session callback, and is destroyed.
 */
package app.wallpaper.listeners;

import android.content.Context;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Ad {
    void destroy();

    String getId();

    Network getNetwork();

    void load(Context context, AdRequestConfig request, AdLoadListener listener, Function1<? super AdSession, Unit> callback);

    AdType type();
}
