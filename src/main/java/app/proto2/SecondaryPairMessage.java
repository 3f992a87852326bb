/*
 * Carries an int32 number (field 1) and an int32 count (field 2) with per-field presence bits, and
 * parses and serializes them through CodedInput and CodedOutput. Parsing fills the fields in a tag
 * loop and stores any other fields as raw bytes. A builder-made instance gets only the unknown
 * fields from its constructor, and PairMessageBuilder.buildSecond assigns the rest. Size and the
 * initialized flag are cached after their first computation.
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

public final class SecondaryPairMessage extends GeneratedMessage {
    public static final MessageParser parser = new MessageParser(25);
    /**
     * Empty instance with bitField 0; merges recognise it by identity and return early.
     */
    public static final SecondaryPairMessage defaultInstance;
    public int bitField;
    public int count;
    /**
     * -1 until isInitialized runs, which stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs.
     */
    public int memoizedSerializedSize = -1;
    public int number;
    public final ByteSequence unknownFields;

    static {
        SecondaryPairMessage secondaryPairMessage = new SecondaryPairMessage();
        defaultInstance = secondaryPairMessage;
        secondaryPairMessage.number = 0;
        secondaryPairMessage.count = 0;
    }

    public SecondaryPairMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    public SecondaryPairMessage(CodedInput input) {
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
                        // A zero tag means end of input. Tag 8 carries field 1 as a varint (1 << 3
                        // | 0) and tag 16 carries field 2 (2 << 3 | 0); a repeated field keeps its
                        // last value.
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
                        // The half-built message rides on the exception so the caller's builder
                        // can merge the fields read so far.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Plain IOExceptions become InvalidProtocolBufferException carrying the
                        // same partial message.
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

    public SecondaryPairMessage(MessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Returns a kind-1 builder seeded with the message's set fields and unknown bytes;
     * ContainerBuilder uses it to merge its second to fifth slots.
     */
    public static PairMessageBuilder toBuilder(SecondaryPairMessage secondaryPairMessage) {
        PairMessageBuilder pairMessageBuilder = new PairMessageBuilder(1);
        pairMessageBuilder.mergeSecond(secondaryPairMessage);
        return pairMessageBuilder;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Counts only fields whose bit is set, plus the unknown bytes, and caches the total.
        // Fields changed after the first call are not reflected.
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
        return new PairMessageBuilder(1);
    }

    @Override
    public final BaseBuilder asBuilder() {
        return toBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.number);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.count);
        }
        // The unknown bytes are appended after the known fields exactly as held.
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
        // With no required fields, the first call caches 1 and reports the message as initialized.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
