/*
 * Holds one preloaded ad session and keeps it loading through an AdSlotPool. Construction starts a
 * load at once. load is guarded by isLoading so only one request runs at a time, and
 * LoadAdContinuation clears that flag before calling load to force a retry. The listener handed to
 * the pool combines AnalyticsVisitor and AdSessionListener, and its configurator sets the
 * callback's onStart hook to a ModelVisitor. That ModelVisitor completes sessionDeferred.
 */
package app.wallpaper.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdSessionListener;
import app.utils.AdUtils;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class AdSlot {
    public volatile AdSession session;
    public final long timeoutMillis;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
    public final kotlinx.coroutines.CoroutineScope scope = app.ads.AppStatics.newScope();
    /** Completed with the load result by ModelVisitor. */
    public final CompletableDeferred<AdSession> sessionDeferred = CompletableDeferredKt.CompletableDeferred(null);
    public final AdSlotPool loader;
    public int attempts;
    public long loadedTime;

    public AdSlot(AdSlotPool adSlotPool, AdRequestConfig adRequest) {
        loader = adSlotPool;
        // Fixed at 1000 ms regardless of the request's own timeoutMillis.
        timeoutMillis = 1000L;
        load(adRequest);
    }

    public final void whenLoaded(long timeout, kotlin.jvm.functions.Function1<? super AdSession, kotlin.Unit> callback) {
        AdSession adSession = this.session;
        // A session that is already present is handed over synchronously, with nothing launched.
        if (adSession != null) {
            callback.invoke(adSession);
            return;
        }
        TimeoutLoadContinuationKt.launchLoadWithTimeout(timeout, callback, this);
    }

    public final boolean isAvailable() {
        // A load in progress counts as available.
        if (isLoading.get()) {
            return true;
        }
        if (session != null) {
            AdSession adSession = session;
            // A session that exists but is not loaded makes the slot unavailable.
            if (!adSession.isLoaded) {
                return false;
            }
        }
        // A loaded result stays usable for 45 minutes.
        long currentTimeMillis = System.currentTimeMillis() - loadedTime;
        // Example: a session loaded 30 minutes ago gives 1,800,000 < 2,700,000, so true. When
        // loadedTime is still 0 the result is false.
        return loadedTime > 0 && currentTimeMillis < 2700000;
    }

    public final void load(AdRequestConfig adRequest) {
        // compareAndSet turns calls made while a load is running into no-ops.
        if (isLoading.compareAndSet(false, true)) {
            AdSlotPool adSlotPool = loader;
            adSlotPool.loadAd(
                    adRequest,
                    AdUtils.merge(
                            AdUtils.merge(
                                    new AnalyticsVisitor(),
                                    new AdLoadListener[]{
                                            new AdSessionListener()
                                    },
                                    callback -> kotlin.Unit.INSTANCE
                            ),
                            new AdLoadListener[0],
                            callback -> {
                                callback.onStart = new ModelVisitor(this, adSlotPool);
                                return kotlin.Unit.INSTANCE;
                            }
                    )
            );
        }
    }

    @Override
    public final String toString() {
        return "Slot(isLoading=" + this.isLoading + ", loadResult=" + this.session + ", loadedTime=" + this.loadedTime + ")";
    }
}
