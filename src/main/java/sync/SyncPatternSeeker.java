/*
 * Seeks in a stream by finding frames that begin with a 16-bit sync word and reading their sample
 * numbers. scanForSyncWord moves the peek position forward one byte at a time. On a match it peeks
 * the next header bytes and lets readSyncHeader accept or reject them. seek runs one scan from the
 * current point and a second scan past the first frame found, then compares the two sample numbers
 * with the target. Only peek positions move; the read position does not.
 */
package sync;

import buffers.ScratchBuffer;

import media.extractor.PositionHolder;

import extractors.ExtractorInput;
import extractors.SeekResult;
import extractors.Seeker;
import extractors.TrackInfo;

import headers.AdSizeUtils;

import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class SyncPatternSeeker implements Seeker {
    public final TrackInfo info;
    /**
     * Shared by every scan; scanForSyncWord returns holder.position after a header is accepted, so
     * the second scan in seek replaces the first scan's value.
     */
    public final PositionHolder holder = new PositionHolder();
    public final int syncWord;

    public SyncPatternSeeker(TrackInfo trackInfo, int i) {
        this.info = trackInfo;
        this.syncWord = i;
    }

    public final long scanForSyncWord(ExtractorInput extractorInput) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        while (true) {
            // The loop stops once 6 or fewer bytes remain past the peek position, so a candidate
            // near the end of the input is never tested.
            if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6) {
                break;
            }
            long candidateStart = extractorInput.getPeekPosition();
            byte[] header = new byte[2];
            extractorInput.peekFully(0, 2, header);
            // The two bytes are read big-endian: 0x12 followed by 0x34 gives 0x1234, which must
            // equal syncWord.
            if (((header[1] & 255) | ((header[0] & 255) << 8)) == this.syncWord) {
                ScratchBuffer scratchBuffer = new ScratchBuffer(16);
                System.arraycopy(header, 0, scratchBuffer.data, 0, 2);
                byte[] scratch = scratchBuffer.data;
                int i = 0;
                int i2 = 2;
                while (i < 14) {
                    // Keeps peeking until 14 more bytes fill the 16-byte buffer or end of input
                    // returns -1; peek can return fewer bytes than asked for, hence the loop.
                    int bytesRead = extractorInput.peek(i2, 14 - i, scratch);
                    if (bytesRead == -1) {
                        break;
                    }
                    i += bytesRead;
                    i2 += bytesRead;
                }
                scratchBuffer.setLimit(i);
                extractorInput.resetPeekPosition();
                // Moves the peek position back to the candidate start, so an accepted frame leaves
                // the peek position at the frame's first byte.
                extractorInput.advancePeekPosition((int) (candidateStart - extractorInput.getPosition()));
                if (AdSizeUtils.readSyncHeader(scratchBuffer, this.info, this.syncWord, this.holder)) {
                    break;
                }
            } else {
                extractorInput.resetPeekPosition();
                extractorInput.advancePeekPosition((int) (candidateStart - extractorInput.getPosition()));
            }
            // A rejected candidate advances by only one byte, because sync words are not assumed
            // to be aligned.
            extractorInput.advancePeekPosition(1);
        }
        if (extractorInput.getPeekPosition() < extractorInput.getLength() - 6) {
            return this.holder.position;
        }
        // When no frame is found, the peek position moves to the end of the input and the track's
        // total sample count is returned.
        extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
        return this.info.totalSamples;
    }

    @Override
    public final SeekResult seek(ExtractorInput extractorInput, long targetSample) throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        long position = extractorInput.getPosition();
        long firstSample = scanForSyncWord(extractorInput);
        long firstPeekPosition = extractorInput.getPeekPosition();
        // Skips at least 6 bytes, or the minimum frame size if that is larger, so the second scan
        // does not find the same frame again.
        extractorInput.advancePeekPosition(Math.max(6, this.info.minFrameSize));
        long secondSample = scanForSyncWord(extractorInput);
        long secondPeekPosition = extractorInput.getPeekPosition();
        // Example: first sample 1000, second sample 5000. A target of 3000 gives type 0 at the
        // first peek position; 6000 gives -2 with 5000; 500 gives -1 with 1000 and the original
        // position.
        if (firstSample <= targetSample && secondSample > targetSample) {
            return new SeekResult(0, -9223372036854775807L, firstPeekPosition);
        }
        if (secondSample <= targetSample) {
            return new SeekResult(-2, secondSample, secondPeekPosition);
        }
        return new SeekResult(-1, firstSample, position);
    }
}
