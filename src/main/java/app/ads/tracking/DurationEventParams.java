package app.ads.tracking;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import timing.DurationUtil;
import timing.TimeScale;

import analytics.EventBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts the elapsed duration into the event bundle under "value" in whole seconds, e.g. 2.7 s
 * becomes 2 if the conversion truncates.
 */
public final class DurationEventParams implements Function1 {
    public final long duration;

    public DurationEventParams(long j) {
        this.duration = j;
    }

    public final Object invoke(Object obj) {
        EventBuilder eventBuilder = (EventBuilder) obj;
        Intrinsics.checkNotNull(eventBuilder, "$this$sendEvent");
        eventBuilder.bundle.putLong("value", DurationUtil.toLong(this.duration, TimeScale.SECONDS));
        return Unit.INSTANCE;
    }
}
