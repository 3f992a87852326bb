/*
 * Answers seek requests from parallel arrays of byte positions and times. The constructor makes
 * time zero a seek point, and getSeekPoints brackets a requested time between the nearest entries
 * at or before it and after it.
 */
package media.extractor;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class SeekTable implements SeekMap {

  public final long[] positionsBytes;
  public final long[] timesUs;
  public final long durationUs;

  public final boolean seekable;

  public SeekTable(long[] positionsBytes, long[] timesUs, long durationUs) {
    Assertions.checkArgument(positionsBytes.length == timesUs.length);
    int length = timesUs.length;
    // An empty table makes the stream unseekable, and getSeekPoints then returns the stream start
    // for any time.
    seekable = length > 0;
    if (seekable && timesUs[0] > 0) {
      // Prepend a zero entry so that the start of the stream is always a seek point.
      this.positionsBytes = new long[length + 1];
      this.timesUs = new long[length + 1];
      System.arraycopy(positionsBytes, 0, this.positionsBytes, 1, length);
      System.arraycopy(timesUs, 0, this.timesUs, 1, length);
    } else {
      // When the first time is already zero, or the table is empty, the caller's arrays are kept
      // as given rather than copied.
      this.positionsBytes = positionsBytes;
      this.timesUs = timesUs;
    }
    this.durationUs = durationUs;
  }

  @Override
  public final boolean isSeekable() {
    return seekable;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    if (!seekable) {
      return new SeekPoints(SeekPoint.START, SeekPoint.START);
    }
    // Needs timesUs in ascending order; gives the last index whose time is at or below timeUs, or
    // 0 when timeUs comes before every entry. For times [0, 1000000, 2000000] and timeUs 1500000
    // this is index 1, so the points returned are at 1s and 2s.
    int targetIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timesUs[targetIndex], positionsBytes[targetIndex]);
    // An exact hit, or the last entry, has no following point to pair with, so the same point is
    // returned twice.
    if (timesUs[targetIndex] == timeUs || targetIndex == timesUs.length - 1) {
      return new SeekPoints(seekPoint, seekPoint);
    } else {
      SeekPoint nextSeekPoint =
          new SeekPoint(timesUs[targetIndex + 1], positionsBytes[targetIndex + 1]);
      return new SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }
}
