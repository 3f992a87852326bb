package app.ads.tracking;

import runtime.CoroutineUnit;

import functions.ActionCallback;

import timing.DurationUtil;
import timing.TimeScale;

import analytics.EventBuilder;

import checks.NullSafetyChecks;

/**
 * Puts the elapsed duration into the event bundle under "value" in whole seconds, e.g. 2.7 s
 * becomes 2 if the conversion truncates.
 */
public final class DurationEventParams implements ActionCallback {
    public final long duration;

    public DurationEventParams(long j) {
        this.duration = j;
    }

    public final Object invoke(Object obj) {
        EventBuilder eventBuilder = (EventBuilder) obj;
        NullSafetyChecks.checkNotNull(eventBuilder, "$this$sendEvent");
        eventBuilder.bundle.putLong("value", DurationUtil.toLong(this.duration, TimeScale.SECONDS));
        return CoroutineUnit.INSTANCE;
    }
}
