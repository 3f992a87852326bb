package app.wallpaper.listeners;

import android.view.View;

import com.android.haki.ads.base.AdapterError;

import java.util.LinkedHashMap;

import app.views.NativeViewUtil;

/**
 * Mutable state of one Ad load, filled in by loaders and listeners as it progresses.
 */
public final class AdSession {
    public AdapterError error;
    public final Ad ad;
    public boolean isDestroyed;
    public NativeViewUtil revenue;
    public boolean isShown;
    public Object extra;
    public AdStatus state;
    public AdLoadListener listener;

    public AdRequestConfig request;

    public Object payload;

    public final LinkedHashMap extras;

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
}
