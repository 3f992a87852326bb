package app.wallpaper.listeners;

import android.content.Context;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

/**
 * Contract every ad format implements; the marker subinterfaces add nothing to it.
 */
public interface Ad {
    void destroy();

    String id();

    Network network();

    void load(Context context, AdRequestConfig request, AdLoadListener listener, V9.b_2 callback);

    AdType type();
}
