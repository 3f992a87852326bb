package app.wallpaper.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;


/**
 * Mutable state of one Ad load, filled in by loaders and listeners as it progresses.
 */
public final class AdSession {
    public Throwable error;
    public final Ad ad;
    public boolean isDestroyed;
    public boolean isLoaded;
    public AdRevenue revenue;
    public boolean isShown;
    public Object extra;
    public AdStatus state;
    public AdLoadListener listener;

    public AdRequestConfig request;

    /** The SDK's own ad object (AdMob ad, MAX ad or view). */
    public Object payload;

    public final LinkedHashMap extras;

    /** Listeners added after the load, told of the events that follow it. */
    public final ArrayList<AdLoadListener> callbacks = new ArrayList<>();

    public View view;
    public AdSession(Ad hakiAd) {
        this.ad = hakiAd;
        this.extras = new LinkedHashMap();
    }

    /**
     * Sessions built this way report revenue impressions to rootListener; with a null listener
     * they send none.
     */
    public AdSession(Ad hakiAd, AdLoadListener rootListener) {
        this(hakiAd);
        listener = rootListener;
    }

    @Override
    public String toString() {
        return "AdSession(ad=" + ad + ", state=" + state + ", isLoaded=" + isLoaded + ", isShown=" + isShown + ", error=" + error + ")";
    }
}
