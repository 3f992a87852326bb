/*
 * Splits an FLV stream into an audio track, a video track and a seek map. read() is a state
 * machine whose state, pending skip count and current tag fields persist between calls. It reads
 * the file header, creates the readers the header flags ask for, then loops over tags, skipping
 * the 4-byte field before each tag header. Audio (8) and video (9) tag bodies go to their readers,
 * script data (18) feeds metadataReader, and other tags are skipped. init() must run before
 * read(), and seek() moves the state machine back to the file header or to a tag header.
 */
package app.media.flv;

import bytes.ParsableByteArray;

import checks.Preconditions;

import media.extractor.PositionHolder;

import extractor.DefaultExtractorInput;
import extractor.DiscardingTrackOutput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.IndexSeekMap;
import extractor.UnseekableSeekMap;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

import script.ScriptDataReader;

public final class FlvExtractor implements Extractor {
    public ExtractorOutput output;
    /**
     * Scratch for the peeks in sniff(); each peek overwrites it from index 0.
     */
    public final ParsableByteArray scratchHeader = new ParsableByteArray(4);
    /**
     * Holds the 9-byte file header read in state 1.
     */
    public final ParsableByteArray tagHeaderBuffer = new ParsableByteArray(9);
    /**
     * Holds the 11-byte header of each tag read in state 3.
     */
    public final ParsableByteArray prevTagHeaderBuffer = new ParsableByteArray(11);
    /**
     * Reused for every tag body and grown by readTagData, so each tag's bytes overwrite the
     * previous tag's.
     */
    public final ParsableByteArray tagDataBuffer = new ParsableByteArray();
    /**
     * Parses script-data tags; its durationUs stays at the sentinel until a script tag supplies a
     * duration, and the timestamp choices in read() depend on that.
     */
    public final ScriptDataReader metadataReader;
    public int state;
    /**
     * Bytes state 2 must skip before the next tag header.
     */
    public int pendingSkipBytes;
    public int tagType;
    public int tagDataSize;
    /**
     * Tag time from the header's milliseconds, times 1000.
     */
    public long tagTimestampUs;
    public AudioTagPayloadReader audioReader;
    public AvcVideoTagPayloadReader videoReader;
    /**
     * Set by the first tag that yields a sample; from then on each timestamp is tagTimestampUs
     * plus timestampOffsetUs.
     */
    public boolean seenKeyframe;
    public long timestampOffsetUs;
    /**
     * Once true, script tags are skipped and no further seek map is sent.
     */
    public boolean seekMapSent;

    public FlvExtractor() {
        ScriptDataReader reader = new ScriptDataReader(new DiscardingTrackOutput(), 6);
        // Duration starts at the sentinel that read() compares against; the empty keyframe arrays
        // stand until a script tag fills them.
        reader.durationUs = -9223372036854775807L;
        reader.keyFrameTimesUs = new long[0];
        reader.keyFrameTagPositions = new long[0];
        metadataReader = reader;
        // State 1 makes the next read start with the file header.
        state = 1;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        ParsableByteArray scratch = scratchHeader;
        DefaultExtractorInput inputHelper = (DefaultExtractorInput) input;
        // Each peekFully continues after the bytes peeked before it, so this pass looks at bytes
        // 0-2, then 3-4, then 5-8 without consuming input.
        inputHelper.peekFully(scratch.data, 0, 3, false);
        scratch.setPosition(0);
        // "FLV" signature
        if (scratch.readUnsignedInt24() != 4607062) return false;
        inputHelper.peekFully(scratch.data, 0, 2, false);
        scratch.setPosition(0);
        // Since 250 | 4 | 1 = 255, only the first byte and the low-byte bits 4 and 1, which read()
        // takes as the audio and video flags, may be set.
        if ((scratch.readUnsignedShort() & 250) != 0) return false;
        inputHelper.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        int offset = scratch.readInt();
        // Resetting the peek position makes the header offset count from the start of the input.
        inputHelper.peekBufferPosition = 0;
        inputHelper.advancePeekPosition(offset, false);
        inputHelper.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        // The 4-byte field at that offset must be zero for the input to be accepted.
        return scratch.readInt() == 0;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException,
            AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource.RawResourceDataSourceException, UdpDataSource$UdpDataSourceException,
            EOFException, InterruptedIOException {
        boolean outputSample;
        boolean updatedState;
        ExtractorOutput output = this.output;
        Preconditions.checkStateNotNull(output);
        // States: 1 = file header, 2 = skip to the next tag, 3 = tag header, 4 = tag body.
        while (true) {
            int state = this.state;
            outputSample = false;
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state != 4) {
                            throw new IllegalStateException();
                        }
                        // Before the first sample, time is 0 if no duration was parsed and the raw
                        // tag time otherwise; afterwards the stored offset is added.
                        long timestampUs = this.seenKeyframe ? this.timestampOffsetUs + this.tagTimestampUs : this.metadataReader.durationUs == -9223372036854775807L ? 0L : this.tagTimestampUs;
                        int tagType = this.tagType;
                        if (tagType == 8 && this.audioReader != null) {
                            if (!this.seekMapSent) {
                                // The first audio or video tag fixes an unseekable map, so a
                                // script tag that comes later cannot supply an index.
                                output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                                this.seekMapSent = true;
                            }
                            AudioTagPayloadReader audioReader = this.audioReader;
                            ParsableByteArray tagData = readTagData(input);
                            audioReader.parseAudioTagHeader(tagData);
                            outputSample = audioReader.readAudioTagPayload(timestampUs, tagData);
                            updatedState = true;
                        } else if (tagType == 9 && this.videoReader != null) {
                            if (!this.seekMapSent) {
                                output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                                this.seekMapSent = true;
                            }
                            AvcVideoTagPayloadReader videoReader = this.videoReader;
                            ParsableByteArray tagData = readTagData(input);
                            // readVideoTagPayload runs only when the header parse returns true.
                            if (videoReader.parseVideoTagHeader(tagData) && videoReader.readVideoTagPayload(timestampUs, tagData)) {
                                outputSample = true;
                            } else {
                                outputSample = false;
                            }
                            updatedState = true;
                        } else if (tagType == 18 && !this.seekMapSent) {
                            ParsableByteArray tagData = readTagData(input);
                            ScriptDataReader metadataReader = this.metadataReader;
                            metadataReader.consume(timestampUs, tagData);
                            long duration = metadataReader.durationUs;
                            // An index seek map is sent only when a duration was parsed; otherwise
                            // later script tags are still read.
                            if (duration != -9223372036854775807L) {
                                IndexSeekMap seekMap = new IndexSeekMap(metadataReader.keyFrameTagPositions, metadataReader.keyFrameTimesUs, duration);
                                output.seekMap(seekMap);
                                this.seekMapSent = true;
                            }
                            updatedState = true;
                        } else {
                            // Unknown tag types, tags with no reader and script tags after the
                            // seek map are skipped, and the loop goes on without returning.
                            input.skipFully(this.tagDataSize);
                            updatedState = false;
                            outputSample = false;
                        }
                        if (!this.seenKeyframe && outputSample) {
                            this.seenKeyframe = true;
                            // Without a duration the timeline is rebased so the first sample sits
                            // at 0: a first sample at 5,000,000 us gives offset -5,000,000, and a
                            // later tag at 5,040,000 us becomes 40,000 us.
                            this.timestampOffsetUs = this.metadataReader.durationUs == -9223372036854775807L ? -this.tagTimestampUs : 0L;
                        }
                        // The 4 bytes after every tag body are skipped before the next header.
                        this.pendingSkipBytes = 4;
                        this.state = 2;
                        if (updatedState) {
                            // Returning 0 hands control back after each processed tag; the next
                            // call resumes in state 2.
                            return 0;
                        }
                    } else {
                        ParsableByteArray buffer = this.prevTagHeaderBuffer;
                        // Running out of input here, at a tag boundary, ends the stream with -1.
                        if (!input.tryReadFully(buffer.data, 0, 11, true)) return -1;
                        buffer.setPosition(0);
                        this.tagType = buffer.readUnsignedByte();
                        this.tagDataSize = buffer.readUnsignedInt24();
                        this.tagTimestampUs = buffer.readUnsignedInt24();
                        // The extra byte supplies bits 24-31 of the millisecond time; 0x000064
                        // with extra byte 0 is 100 ms, stored as 100,000 us.
                        this.tagTimestampUs = ((buffer.readUnsignedByte() << 24) | this.tagTimestampUs) * 1000L;
                        // Skips the last 3 of the 11 header bytes so the tag body comes next.
                        buffer.skipBytes(3);
                        this.state = 4;
                    }
                } else {
                    input.skipFully(this.pendingSkipBytes);
                    this.pendingSkipBytes = 0;
                    this.state = 3;
                }
            } else {
                ParsableByteArray buffer = this.tagHeaderBuffer;
                if (!input.tryReadFully(buffer.data, 0, 9, true)) return -1;
                buffer.setPosition(0);
                buffer.skipBytes(4);
                int flags = buffer.readUnsignedByte();
                // Flag bit 4 asks for an audio track and bit 1 for a video track; each reader is
                // created at most once, even when the header is read again after seek(0).
                boolean hasAudio = (flags & 4) != 0;
                boolean hasVideo = (flags & 1) != 0;
                if (hasAudio && this.audioReader == null) {
                    this.audioReader = new AudioTagPayloadReader(output.track(8, 1), 6);
                }
                if (hasVideo && this.videoReader == null) {
                    this.videoReader = new AvcVideoTagPayloadReader(output.track(9, 2));
                }
                output.endTracks();
                // The header's offset minus 5 covers the rest of the header after the 9 bytes read
                // plus the 4-byte field after it; an offset of 9 gives 4.
                this.pendingSkipBytes = buffer.readInt() - 5;
                this.state = 2;
            }
        }
    }

    public final ParsableByteArray readTagData(ExtractorInput input) throws AssetDataSource$AssetDataSourceException,
            ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException,
            HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
            UdpDataSource$UdpDataSourceException, EOFException, InterruptedIOException {
        // Grows to at least double the old size to limit reallocations: from 300 bytes, a 500-byte
        // tag gets a 600-byte array, while a 200-byte tag reuses the array.
        if (this.tagDataSize > this.tagDataBuffer.data.length) {
            ParsableByteArray buffer = this.tagDataBuffer;
            buffer.reset(0, new byte[Math.max(buffer.data.length * 2, this.tagDataSize)]);
        } else {
            this.tagDataBuffer.setPosition(0);
        }
        // The limit makes bytesLeft() count only this tag's bytes, whatever the array size.
        this.tagDataBuffer.setLimit(this.tagDataSize);
        input.readFully(this.tagDataBuffer.data, 0, this.tagDataSize);
        return this.tagDataBuffer;
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.pendingSkipBytes = 0;
        // Position 0 restarts at the file header and forgets the first keyframe so the timestamp
        // offset is found again; any other position must be a tag header start, and the old offset
        // is kept.
        if (position == 0) {
            this.state = 1;
            this.seenKeyframe = false;
        } else {
            this.state = 3;
        }
    }

    @Override
    public final void release() {
    }
}
