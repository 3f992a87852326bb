/*
 * Writes a stored duration in nanoseconds into an event's bundle under "value", as whole seconds
 * with the fraction dropped, so 1_999_000_000 ns becomes 1. AdAnalyticsListener passes it to
 * buildAndReport for the duration event.
 */
package app.ads.tracking;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.params.EventParams;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class DurationEventParams implements Function1 {
    public final long duration;

    public DurationEventParams(long j) {
        this.duration = j;
    }

    public final Object invoke(Object obj) {
        EventParams eventBuilder = (EventParams) obj;
        Intrinsics.checkNotNull(eventBuilder, "$this$sendEvent");
        eventBuilder.getBundle().putLong("value", TimeUnit.NANOSECONDS.toSeconds(this.duration));
        return Unit.INSTANCE;
    }
}
