/*
 * Builds and merges two message types that share the same two int fields: PrimaryPairMessage when
 * kind is 0 and SecondaryPairMessage otherwise. Every overridden method branches on kind. Values
 * arrive through parsing, mergeFirst or mergeSecond, or direct field writes, and bitField records
 * which of number and count are set. ContainerBuilder merges its first slot through a kind-0
 * builder and its other four through kind-1 builders.
 */
package app.proto2;

import app.messages.BaseBuilder;
import app.messages.CodedInput;
import app.messages.ExtensionRegistry;
import app.messages.GeneratedMessage;
import app.messages.Message;
import app.messages.MessageBuilder;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class PairMessageBuilder extends MessageBuilder {
    // 0 builds a PrimaryPairMessage, any other value a SecondaryPairMessage
    public final int kind;

    /**
     * Bit 1 marks number as set and bit 2 marks count; the values stay in their fields even when
     * the bit is clear.
     */
    public int bitField;

    public int number;
    public int count;

    public PairMessageBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Message build() {
        switch (this.kind) {
            case 0:
                // build differs from buildFirst and buildSecond only in throwing
                // UninitializedMessageException when the result reports itself uninitialized.
                PrimaryPairMessage primaryPairMessageBuildFirst = buildFirst();
                if (primaryPairMessageBuildFirst.isInitialized()) {
                    return primaryPairMessageBuildFirst;
                }
                throw new UninitializedMessageException();
            default:
                SecondaryPairMessage secondaryPairMessageBuildSecond = buildSecond();
                if (secondaryPairMessageBuildSecond.isInitialized()) {
                    return secondaryPairMessageBuildSecond;
                }
                throw new UninitializedMessageException();
        }
    }

    @Override
    public final BaseBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        switch (this.kind) {
            case 0: {
                PrimaryPairMessage partialFirst = null;
                PrimaryPairMessage parsedFirst;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsedFirst = (PrimaryPairMessage) PrimaryPairMessage.parser.parsePartial(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        // A failed parse leaves the partial message on the exception; it is merged
                        // before the rethrow, so fields read before the error stay in the builder.
                        partialFirst = (PrimaryPairMessage) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    if (partialFirst != null) {
                        mergeFirst(partialFirst);
                    }
                    throw th;
                }
                mergeFirst(parsedFirst);
                return this;
            }
            default: {
                SecondaryPairMessage partialSecond = null;
                SecondaryPairMessage parsedSecond;
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        parsedSecond = (SecondaryPairMessage) SecondaryPairMessage.parser.parsePartial(input, registry);
                    } catch (InvalidProtocolBufferException e) {
                        // Same partial-merge handling as the kind-0 branch, for
                        // SecondaryPairMessage.
                        partialSecond = (SecondaryPairMessage) e.unfinishedMessage;
                        throw e;
                    }
                } catch (Throwable th) {
                    if (partialSecond != null) {
                        mergeSecond(partialSecond);
                    }
                    throw th;
                }
                mergeSecond(parsedSecond);
                return this;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0:
                PairMessageBuilder pairMessageBuilder = new PairMessageBuilder(0);
                pairMessageBuilder.mergeFirst(buildFirst());
                return pairMessageBuilder;
            default:
                // Any non-zero kind is cloned as kind 1, which behaves the same because only 0 is
                // ever tested.
                PairMessageBuilder pairMessageBuilder2 = new PairMessageBuilder(1);
                pairMessageBuilder2.mergeSecond(buildSecond());
                return pairMessageBuilder2;
        }
    }

    @Override
    public final MessageBuilder mergeFromMessage(GeneratedMessage message) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the message type does not match this
                // builder's kind.
                mergeFirst((PrimaryPairMessage) message);
                return this;
            default:
                mergeSecond((SecondaryPairMessage) message);
                return this;
        }
    }

    public final PrimaryPairMessage buildFirst() {
        PrimaryPairMessage primaryPairMessage = new PrimaryPairMessage(this);
        int fromBits = this.bitField;
        // Presence bits are copied one at a time, while both values are copied whatever their
        // bits. A builder with bitField 2, number 0 and count 9 gives a message with bitField 2,
        // so writeTo emits only count.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        primaryPairMessage.number = this.number;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        primaryPairMessage.count = this.count;
        primaryPairMessage.bitField = toBits;
        return primaryPairMessage;
    }

    public final SecondaryPairMessage buildSecond() {
        SecondaryPairMessage secondaryPairMessage = new SecondaryPairMessage(this);
        int fromBits = this.bitField;
        // Same copying as buildFirst, producing the other message type.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        secondaryPairMessage.number = this.number;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        secondaryPairMessage.count = this.count;
        secondaryPairMessage.bitField = toBits;
        return secondaryPairMessage;
    }

    public final void mergeFirst(PrimaryPairMessage primaryPairMessage) {
        // Merging the shared default instance does nothing, unknown fields included.
        if (primaryPairMessage == PrimaryPairMessage.defaultInstance) {
            return;
        }
        int otherBits = primaryPairMessage.bitField;
        // Only fields set in the incoming message overwrite this builder, and they also set its
        // bit; unset fields leave both the value and the bit as they were.
        if ((otherBits & 1) == 1) {
            int otherNumber = primaryPairMessage.number;
            this.bitField |= 1;
            this.number = otherNumber;
        }
        if ((otherBits & 2) == 2) {
            int otherCount = primaryPairMessage.count;
            this.bitField |= 2;
            this.count = otherCount;
        }
        // Unknown bytes accumulate across merges in merge order.
        this.unknownFields = this.unknownFields.concat(primaryPairMessage.unknownFields);
    }

    public final void mergeSecond(SecondaryPairMessage secondaryPairMessage) {
        // Mirrors mergeFirst for SecondaryPairMessage, with the same rule that the last set value
        // wins for each field.
        if (secondaryPairMessage == SecondaryPairMessage.defaultInstance) {
            return;
        }
        int otherBits = secondaryPairMessage.bitField;
        if ((otherBits & 1) == 1) {
            int otherNumber = secondaryPairMessage.number;
            this.bitField |= 1;
            this.number = otherNumber;
        }
        if ((otherBits & 2) == 2) {
            int otherCount = secondaryPairMessage.count;
            this.bitField |= 2;
            this.count = otherCount;
        }
        this.unknownFields = this.unknownFields.concat(secondaryPairMessage.unknownFields);
    }
}
