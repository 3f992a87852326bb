/*
 * Extracts encoder delay and padding for gapless playback from iTunSMPB metadata. parseMetadata
 * scans Metadata entries for a matching comment or internal frame and passes its text to
 * parseComment, which fills the two public fields on the first usable match.
 */
package media.extractor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.media3.common.Metadata;
import androidx.media3.common.Metadata.Entry;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;

public final class GaplessInfo {
  /**
   * Matches a leading space and one uncaptured 8-digit hex field, then captures the next two
   * 8-digit hex fields as delay and padding.
   */
  public static final Pattern GAPLESS_PATTERN =
      Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

  /**
   * Both fields stay -1 until a parse succeeds.
   */
  public int encoderDelay = -1;

  public int encoderPadding = -1;

  // Reads encoder delay and padding from an iTunSMPB comment; returns true if either is set.
  public final boolean parseComment(String comment) {
    Matcher matcher = GAPLESS_PATTERN.matcher(comment);
    if (matcher.find()) {
      try {
        String hex = matcher.group(1);
        int sdkInt = Util.SDK_INT;
        // For " 00000000 00000210 000007A4" this gives delay 528 and padding 1956; a field above
        // 7FFFFFFF overflows int, throws, and counts as no match.
        int encoderDelay = Integer.parseInt(hex, 16);
        int encoderPadding = Integer.parseInt(matcher.group(2), 16);
        // Values that are both zero are rejected, so they never overwrite earlier results.
        if (encoderDelay > 0 || encoderPadding > 0) {
          this.encoderDelay = encoderDelay;
          this.encoderPadding = encoderPadding;
          return true;
        }
      } catch (NumberFormatException ignored) {
      }
    }
    return false;
  }

  // Stops at the first entry that yields gapless information.
  public final void parseMetadata(Metadata metadata) {
    for (int i = 0; i < metadata.length(); i++) {
      Entry entry = metadata.get(i);
      if (entry instanceof CommentFrame) {
        CommentFrame commentFrame = (CommentFrame) entry;
        // A frame whose text fails to parse does not end the loop; the scan goes on to later
        // entries.
        if ("iTunSMPB".equals(commentFrame.description) && parseComment(commentFrame.text)) {
          return;
        }
      } else if (entry instanceof InternalFrame) {
        InternalFrame userTextFrame = (InternalFrame) entry;
        if ("com.apple.iTunes".equals(userTextFrame.domain)
            && "iTunSMPB".equals(userTextFrame.description)
            && parseComment(userTextFrame.text)) {
          return;
        }
      }
    }
  }
}
