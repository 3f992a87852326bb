/*
 * Turns AVC video tag bodies into samples for one track output. On each tag, parseVideoTagHeader
 * must run first. It checks the codec and stores the frame type that readVideoTagPayload then
 * uses. The first sequence-header packet (type 0) is parsed once into a video format. Each later
 * frame packet (type 1) has every length-prefixed NAL unit rewritten as a 4-byte start code plus
 * payload, and the whole tag becomes one sample. Nothing is emitted before the configuration is
 * parsed, and frames are dropped until a keyframe has been written.
 */
package app.media.flv;

import bytes.NalUnits;
import bytes.ParsableByteArray;

import readers.PayloadReader;

import format.Format;
import format.FormatBuilder;

import extractor.TrackOutput;

import avc.AvcConfig;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader$UnsupportedFormatException;
import com.google.android.gms.internal.ads.d_2;

public final class AvcVideoTagPayloadReader extends PayloadReader {
    /**
     * Start-code bytes written ahead of every NAL unit; rewound to 0 before each write so all four
     * bytes are sent again.
     */
    public final ParsableByteArray nalStartCode;
    /**
     * Four-byte scratch into which each NAL length field is copied right-aligned, so fields
     * shorter than 4 bytes are still read as one unsigned int.
     */
    public final ParsableByteArray nalLengthBuffer;
    public boolean configParsed;
    /**
     * Byte width of each NAL length prefix, taken from the parsed configuration; only used once
     * configParsed is true.
     */
    public int nalUnitLengthSize;
    /**
     * Frame type of the tag whose header was parsed last, read back by readVideoTagPayload to
     * decide whether the sample is a keyframe.
     */
    public int frameType;
    public boolean frameWritten;

    public AvcVideoTagPayloadReader(TrackOutput trackOutput) {
        super(trackOutput, 6);
        this.nalStartCode = new ParsableByteArray(NalUnits.START_CODE);
        this.nalLengthBuffer = new ParsableByteArray(4);
    }

    public final boolean parseVideoTagHeader(ParsableByteArray tagData) throws TagPayloadReader$UnsupportedFormatException {
        int header = tagData.readUnsignedByte();
        // Example: header byte 0x17 gives frame type 1 and codec id 7.
        int frameType = header >> 4 & 15;
        int codecId = header & 15;
        // Only AVC (codec id 7) is handled.
        if (codecId != 7) {
            throw new TagPayloadReader$UnsupportedFormatException(d_2.h("Video format not supported: ", codecId));
        }
        this.frameType = frameType;
        // Frame type 5 returns false, which makes FlvExtractor skip readVideoTagPayload for this
        // tag.
        return frameType != 5;
    }

    public final boolean readVideoTagPayload(long timeUs, ParsableByteArray tagData) throws ParserException {
        int packetType = tagData.readUnsignedByte();
        byte[] data = tagData.data;
        int offset1 = tagData.position;
        // Signed 24-bit composition time offset in milliseconds.
        int cto1 = (data[offset1] & 255) << 24 >> 8;
        int cto2 = (data[1 + offset1] & 255) << 8;
        int cto3 = data[offset1 + 2];
        // The three bytes were read straight from the array, so the position is advanced by hand.
        tagData.position = 3 + offset1;
        int compositionTimeOffsetUs = (cto3 & 255) | cto1 | cto2;
        timeUs += compositionTimeOffsetUs * 1000L;

        if (packetType == 0 && !this.configParsed) {
            // The rest of the tag is copied into its own array so AvcConfig parses only the
            // configuration bytes.
            int configLength = tagData.bytesLeft();
            byte[] configBytes = new byte[configLength];
            ParsableByteArray configBuffer = new ParsableByteArray(configBytes);
            tagData.readBytes(0, tagData.bytesLeft(), configBytes);
            AvcConfig config = AvcConfig.parse(configBuffer);
            this.nalUnitLengthSize = config.nalUnitLengthFieldLength;
            FormatBuilder format = new FormatBuilder();
            format.sampleMimeType = "video/avc";
            format.codecs = config.codecs;
            format.width = config.width;
            format.height = config.height;
            format.pixelWidthHeightRatio = config.pixelWidthHeightRatio;
            format.initializationData = config.initializationData;
            Format videoFormat = new Format(format);
            ((TrackOutput) this.output).format(videoFormat);
            this.configParsed = true;
            // A configuration packet yields no sample; repeated ones after the first fail the
            // check below and are ignored.
            return false;
        }
        if (packetType != 1 || !this.configParsed) {
            return false;
        }
        // Until a frame has been written, non-keyframes are dropped so the track starts on a
        // keyframe.
        boolean isKeyframe = this.frameType == 1;
        if (!this.frameWritten && !isKeyframe) {
            return false;
        }

        // Each NAL unit's length prefix is rewritten as a start code.
        byte[] headerBytes = this.nalLengthBuffer.data;
        headerBytes[0] = 0;
        headerBytes[1] = 0;
        headerBytes[2] = 0;
        // Example: a 2-byte length field goes into bytes 2 and 3 after two zero bytes; byte 3
        // needs no clearing because every read ends there.
        int lengthFieldOffset = 4 - this.nalUnitLengthSize;
        int writeOffset = 0;
        while (tagData.bytesLeft() > 0) {
            // A truncated length field, or a length larger than the bytes left, stops the loop and
            // leaves the tail bytes out of the sample.
            if (tagData.bytesLeft() < this.nalUnitLengthSize) {
                break;
            }
            byte[] lengthBytes = this.nalLengthBuffer.data;
            tagData.readBytes(lengthFieldOffset, this.nalUnitLengthSize, lengthBytes);
            this.nalLengthBuffer.setPosition(0);
            int nalLength = this.nalLengthBuffer.readUnsignedIntToInt();
            if (nalLength < 0 || nalLength > tagData.bytesLeft()) {
                break;
            }
            this.nalStartCode.setPosition(0);
            ((TrackOutput) this.output).sampleData(this.nalStartCode, 4);
            // writeOffset ends as the sample size: NAL units of 10 and 20 bytes give 4+10+4+20 =
            // 38.
            writeOffset += 4;
            ((TrackOutput) this.output).sampleData(tagData, nalLength);
            writeOffset += nalLength;
        }
        ((TrackOutput) this.output).sampleMetadata(timeUs, isKeyframe ? 1 : 0, writeOffset, 0, null);
        this.frameWritten = true;
        return true;
    }
}
