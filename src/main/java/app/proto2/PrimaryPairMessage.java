/*
 * Holds a message with number as field 1 and count as field 2, both int32, with bitField recording
 * which were present, and reads and writes it through CodedInput and CodedOutput. The parsing
 * constructor fills the fields in a tag loop and keeps any other fields as raw bytes. The builder
 * constructor takes only the unknown fields and leaves PairMessageBuilder.buildFirst to fill the
 * rest. Serialized size and the initialized check are computed on first use and cached.
 */
package app.proto2;

import app.messages.BaseBuilder;
import app.messages.ByteOutput;
import app.messages.ByteSequence;
import app.messages.CodedInput;
import app.messages.CodedOutput;
import app.messages.GeneratedMessage;
import app.messages.MessageBuilder;

import app.parsers.MessageParser;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class PrimaryPairMessage extends GeneratedMessage {
    public static final MessageParser parser = new MessageParser(24);
    /**
     * Shared empty instance with bitField 0; builders compare against it by identity to skip
     * merges.
     */
    public static final PrimaryPairMessage defaultInstance;
    public int bitField;
    public int count;
    /**
     * -1 means not yet checked; isInitialized stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public int number;
    public final ByteSequence unknownFields;

    static {
        PrimaryPairMessage primaryPairMessage = new PrimaryPairMessage();
        defaultInstance = primaryPairMessage;
        primaryPairMessage.number = 0;
        primaryPairMessage.count = 0;
    }

    public PrimaryPairMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    public PrimaryPairMessage(CodedInput input) {
        try {
            this.number = 0;
            this.count = 0;
            ByteOutput unknownFieldsOutput = new ByteOutput();
            CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        // Tag 0 ends the input. Tag 8 is field 1 with varint wire type (1 << 3 |
                        // 0) and tag 16 is field 2 (2 << 3 | 0); a field that appears twice keeps
                        // its last value.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField |= 1;
                            this.number = input.readInt32();
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.count = input.readInt32();
                        } else if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this object lets a builder's mergeFromInput keep the fields
                        // parsed before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures are rewrapped as InvalidProtocolBufferException with
                        // the same partial message attached.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                }
            } finally {
                // unknown fields read so far are kept even when parsing fails
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteSequence();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PrimaryPairMessage(MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Computed once and then served from the cache, so the result reflects the field values at
        // the first call. Only fields whose bit is set are counted, plus the raw unknown bytes.
        int fieldsSize = (this.bitField & 1) == 1 ? CodedOutput.computeInt32Size(1, this.number) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            fieldsSize += CodedOutput.computeInt32Size(2, this.count);
        }
        int size = this.unknownFields.size() + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final BaseBuilder newBuilderForType() {
        return new PairMessageBuilder(0);
    }

    @Override
    public final BaseBuilder asBuilder() {
        // Gives a kind-0 builder seeded with this message's set fields and unknown bytes.
        PairMessageBuilder pairMessageBuilder = new PairMessageBuilder(0);
        pairMessageBuilder.mergeFirst(this);
        return pairMessageBuilder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called first so the size cache is filled before writing.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.number);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.count);
        }
        // Unknown fields go out last, as the raw bytes captured while parsing or carried over from
        // a builder.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Nothing in this message is required, so the first call caches 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
