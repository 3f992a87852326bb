package app.wallpaper.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdSessionListener;
import app.ads.DebugConfigHandler;
import app.utils.AdUtils;

/**
 * One reusable ad request owned by an AdSlotPool; loading starts as soon as the slot is built.
 */
public final class AdSlot {
    public volatile AdSession session;
    public final long timeoutMillis;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final lb.p_2 scope = com.bumptech.glide.c_2.a();
    public final AdSlotPool loader;
    public int attempts;
    public long loadedTime;

    public AdSlot(AdSlotPool adSlotPool, AdRequestConfig adRequest) {
        loader = adSlotPool;
        timeoutMillis = 1000L;
        load(adRequest);
    }

    /**
     * An existing session goes straight to callback; otherwise a coroutine is launched that waits
     * up to timeout.
     */
    public final void whenLoaded(long timeout, V9.b_2 callback) {
        AdSession adSession = this.session;
        if (adSession != null) {
            callback.invoke(adSession);
            return;
        }
        rb.e_2 main = lb.P_2.a;
        T3.y_2.c0(com.bumptech.glide.d_2.a(qb.v_2.a), null, null, new TimeoutLoadContinuation(timeout, loader, callback, this, null), 3);
    }

    /**
     * True while a load is in flight and false while an undestroyed session is held. Otherwise it
     * depends on loadedTime age.
     */
    public final boolean isAvailable() {
        if (isLoading.get()) {
            return true;
        }
        if (session != null) {
            AdSession adSession = session;
            if (!adSession.isDestroyed) {
                return false;
            }
        }
        // A loaded result stays usable for 45 minutes.
        long currentTimeMillis = System.currentTimeMillis() - loadedTime;
        // 2700000 ms = 45 × 60 × 1000. A loadedTime of 0 means nothing loaded yet, giving false.
        return loadedTime > 0 && currentTimeMillis < 2700000;
    }

    public final void load(AdRequestConfig adRequest) {
        // compareAndSet lets concurrent callers start at most one request; the flag stays set
        // until something else clears it.
        if (isLoading.compareAndSet(false, true)) {
            AdSlotPool adSlotPool = loader;
            // Listener order: analytics, session and debug handlers first, then UiActionHandler
            // bound to this slot.
            adSlotPool.loadAd(
                    adRequest,
                    AdUtils.merge(
                            AdUtils.merge(
                                    new AnalyticsVisitor(),
                                    new AdLoadListener[]{
                                            new AdSessionListener()
                                    },
                                    new DebugConfigHandler(2)
                            ),
                            new AdLoadListener[0],
                            new UiActionHandler(this, adSlotPool, adRequest, 0)
                    )
            );
        }
    }

    @Override
    public final String toString() {
        return "Slot(isLoading=" + this.isLoading + ", loadResult=" + this.session + ", loadedTime=" + this.loadedTime + ")";
    }
}
