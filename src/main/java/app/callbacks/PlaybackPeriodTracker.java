/*
 * Keeps a queue of period ids plus a reading, playing and loading period, and maps each of them to
 * a MediaTimeline that contains it. findMatchingPeriod picks the queued period that matches what
 * the player is on now, by uid and ad position. updateTimelines rebuilds the map after a timeline
 * change and keeps the earlier timeline for periods the new one lacks. The map is replaced as a
 * whole, never edited in place.
 */
package app.callbacks;

import app.collect.ArrayFixedList;
import app.collect.FixedList;
import app.collect.FixedListSentinel;
import app.collect.FixedMap;
import app.collect.FixedMapBuilder;
import app.collect.FixedMaps;
import app.objects.Equality;
import app.playback.MediaTimeline;
import app.playback.PlayerState;
import app.playback.TimeUnits;
import app.playback.TimelinePeriod;
import app.source.PeriodId;

public final class PlaybackPeriodTracker {
    public final TimelinePeriod timeline;
    public FixedList periodQueue = ArrayFixedList.EMPTY;
    /**
     * Maps a period id to its MediaTimeline. addPeriod reads it as the fallback, and
     * updateTimelines swaps in a fresh map.
     */
    public FixedMap timelines;
    public PeriodId readingPeriod;
    public PeriodId playingPeriod;
    public PeriodId loadingPeriod;

    public PlaybackPeriodTracker(TimelinePeriod timeline) {
        this.timeline = timeline;
        FixedListSentinel sentinel = FixedList.SENTINEL;
        this.timelines = FixedMap.EMPTY;
    }

    /**
     * Returns the first queue entry that matches the player's current period and ad state.
     * fallback is tried only when the queue is empty, and null is returned when nothing matches.
     */
    public static PeriodId findMatchingPeriod(PlayerState player, FixedList queue, PeriodId fallback, TimelinePeriod timeline) {
        int nextAdIndexToPlay;
        MediaTimeline timeLine = player.getTimeline();
        int position = player.getCurrentPeriodIndex();
        Object uid = timeLine.isEmpty() ? null : timeLine.getUidOfPeriod(position);
        // While an ad plays, or when the timeline is empty, the next ad group is -1. Otherwise it
        // is the ad group after the current position in microseconds, less the position offset
        // read from the timeline argument.
        if (player.isPlayingAd() || timeLine.isEmpty()) {
            nextAdIndexToPlay = -1;
        } else {
            TimelinePeriod period = timeLine.getPeriod(position, timeline);
            long val = TimeUnits.toMicros(player.getCurrentPosition()) - timeline.getPositionOffset();
            nextAdIndexToPlay = period.getAdGroupIndexAfterPosition(val);
        }
        for (int i = 0; i < queue.size(); i++) {
            PeriodId candidate = (PeriodId) queue.get(i);
            if (isMatchingPeriod(candidate, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdIndexToPlay)) {
                return candidate;
            }
        }
        if (queue.isEmpty() && fallback != null && isMatchingPeriod(fallback, uid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdIndexToPlay)) {
            return fallback;
        }
        return null;
    }

    /**
     * The uid must match first. During an ad, the ad group and the index within it must both
     * agree. Outside an ad, the period must not be an ad (group -1) and its next ad group must
     * equal the computed one; for example, with next group 2 only a period with group -1 and next
     * 2 matches.
     */
    public static boolean isMatchingPeriod(PeriodId period, Object uid, boolean isAd, int adGroupIndex, int adIndexInAdGroup, int nextAdIndexToPlay) {
        if (!period.uid.equals(uid)) {
            return false;
        }
        return (isAd && period.adGroupIndex == adGroupIndex && period.adIndexInAdGroup == adIndexInAdGroup) || (!isAd && period.adGroupIndex == -1 && period.nextAdGroupIndex == nextAdIndexToPlay);
    }

    public final void addPeriod(FixedMapBuilder builder, PeriodId period, MediaTimeline t) {
        if (period == null) {
            return;
        }
        // indexOfPeriod gives -1 when the new timeline lacks this uid.
        if (t.indexOfPeriod(period.uid) != -1) {
            builder.put(period, t);
        } else {
            // Fall back to the timeline recorded for this period earlier.
            Object aTimeline = this.timelines.get(period);
            if (aTimeline == null) {
                return;
            }
            builder.put(period, (MediaTimeline) aTimeline);
        }
    }

    /**
     * With a queue, every queued period is mapped, plus the playing one if the queue lacks it.
     * Without a queue, reading is mapped, then loading and playing only if they differ from those
     * already added, so no period is put twice.
     */
    public final void updateTimelines(MediaTimeline timeline) {
        FixedMapBuilder withExpectedSize = FixedMaps.newBuilder();
        if (!this.periodQueue.isEmpty()) {
            for (int i = 0; i < this.periodQueue.size(); i++) {
                addPeriod(withExpectedSize, (PeriodId) this.periodQueue.get(i), timeline);
            }
            if (!this.periodQueue.contains(this.playingPeriod)) {
                addPeriod(withExpectedSize, this.playingPeriod, timeline);
            }
        } else {
            addPeriod(withExpectedSize, this.readingPeriod, timeline);
            if (!Equality.areEqual(this.loadingPeriod, this.readingPeriod)) {
                addPeriod(withExpectedSize, this.loadingPeriod, timeline);
            }
            if (!Equality.areEqual(this.playingPeriod, this.readingPeriod) && !Equality.areEqual(this.playingPeriod, this.loadingPeriod)) {
                addPeriod(withExpectedSize, this.playingPeriod, timeline);
            }
        }
        this.timelines = withExpectedSize.build();
    }
}
