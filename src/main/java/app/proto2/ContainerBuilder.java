/*
 * Accumulates a ContainerMessage holding one PrimaryPairMessage and four SecondaryPairMessage
 * slots, each with a presence bit in bitField. Data enters by parsing (mergeFromInput), by merging
 * another message (mergeFromMessage, mergeContainer) or by direct field writes. It leaves through
 * buildContainer, which snapshots fields and bits, or through build, which also rejects an
 * uninitialized result. When a sub-message is already present, merging combines the two through a
 * PairMessageBuilder instead of replacing it. newBuilder is the starting point: it fills every
 * slot with the matching default instance so no slot is null before a merge.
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

public final class ContainerBuilder extends MessageBuilder {

    /**
     * Presence bits are 1 for first, 2 for second, 4 for third, 8 for fourth and 16 for fifth. A
     * slot whose bit is clear is replaced, not merged, by mergeContainer.
     */
    public int bitField;

    public PrimaryPairMessage first;
    public SecondaryPairMessage second;
    public SecondaryPairMessage third;
    public SecondaryPairMessage fourth;
    public SecondaryPairMessage fifth;

    @Override
    public final Message build() {
        // Throws UninitializedMessageException when the built ContainerMessage reports itself
        // uninitialized.
        ContainerMessage containerMessage = buildContainer();
        if (containerMessage.isInitialized()) {
            return containerMessage;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final BaseBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) throws InvalidProtocolBufferException {
        ContainerMessage partial = null;
        ContainerMessage parsed;
        try {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                parsed = (ContainerMessage) ContainerMessage.parser.parsePartial(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // Keeps the partly read message carried by the exception so the outer handler can
                // merge what was parsed before the error.
                partial = (ContainerMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Only a partial result from an InvalidProtocolBufferException is merged; other
            // throwables are rethrown with the builder unchanged.
            if (partial != null) {
                mergeContainer(partial);
            }
            throw th;
        }
        // A successful parse is merged rather than assigned, so fields already in the builder
        // survive unless the input sets them.
        mergeContainer(parsed);
        return this;
    }

    @Override
    public final Object clone() {
        ContainerBuilder containerBuilderNewBuilder = newBuilder();
        // The copy is made by merging a snapshot into a fresh builder, so only slots with presence
        // bits are copied; the others stay default instances.
        containerBuilderNewBuilder.mergeContainer(buildContainer());
        return containerBuilderNewBuilder;
    }

    @Override
    public final MessageBuilder mergeFromMessage(GeneratedMessage message) {
        // Throws ClassCastException for anything that is not a ContainerMessage.
        mergeContainer((ContainerMessage) message);
        return this;
    }

    public final ContainerMessage buildContainer() {
        ContainerMessage containerMessage = new ContainerMessage(this);
        int fromBits = this.bitField;
        // Each presence bit is carried over one at a time, while all five references are copied
        // whatever their bits. For example, bitField 5 (binary 00101) gives toBits 5, marking
        // first and third as set.
        int toBits = (fromBits & 1) != 1 ? 0 : 1;
        containerMessage.first = this.first;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        containerMessage.second = this.second;
        if ((fromBits & 4) == 4) {
            toBits |= 4;
        }
        containerMessage.third = this.third;
        if ((fromBits & 8) == 8) {
            toBits |= 8;
        }
        containerMessage.fourth = this.fourth;
        if ((fromBits & 16) == 16) {
            toBits |= 16;
        }
        containerMessage.fifth = this.fifth;
        containerMessage.bitField = toBits;
        return containerMessage;
    }

    public final void mergeContainer(ContainerMessage containerMessage) {
        // Merging the shared default instance changes nothing, unknown fields included.
        if (containerMessage == ContainerMessage.defaultInstance) {
            return;
        }
        if ((containerMessage.bitField & 1) == 1) {
            PrimaryPairMessage primaryPairMessage = containerMessage.first;
            PrimaryPairMessage primaryPairMessage2;
            // If this slot is unset or still the default instance, the incoming value replaces it.
            // Otherwise both are merged field by field and fields set in the incoming message win:
            // existing number 3 and count 5, merged with an incoming message that sets only number
            // 7, give number 7 and count 5.
            if ((this.bitField & 1) != 1 || (primaryPairMessage2 = this.first) == PrimaryPairMessage.defaultInstance) {
                this.first = primaryPairMessage;
            } else {
                PairMessageBuilder pairMessageBuilder = new PairMessageBuilder(0);
                pairMessageBuilder.mergeFirst(primaryPairMessage2);
                pairMessageBuilder.mergeFirst(primaryPairMessage);
                this.first = pairMessageBuilder.buildFirst();
            }
            this.bitField |= 1;
        }
        if ((containerMessage.bitField & 2) == 2) {
            SecondaryPairMessage secondaryPairMessage = containerMessage.second;
            SecondaryPairMessage secondaryPairMessage2;
            if ((this.bitField & 2) != 2 || (secondaryPairMessage2 = this.second) == SecondaryPairMessage.defaultInstance) {
                this.second = secondaryPairMessage;
            } else {
                // The second to fifth slots merge the same way, starting from a kind-1 builder
                // seeded with the current value.
                PairMessageBuilder pairMessageBuilder2 = SecondaryPairMessage.toBuilder(secondaryPairMessage2);
                pairMessageBuilder2.mergeSecond(secondaryPairMessage);
                this.second = pairMessageBuilder2.buildSecond();
            }
            this.bitField |= 2;
        }
        if ((containerMessage.bitField & 4) == 4) {
            SecondaryPairMessage secondaryPairMessage3 = containerMessage.third;
            SecondaryPairMessage secondaryPairMessage4;
            if ((this.bitField & 4) != 4 || (secondaryPairMessage4 = this.third) == SecondaryPairMessage.defaultInstance) {
                this.third = secondaryPairMessage3;
            } else {
                PairMessageBuilder pairMessageBuilder3 = SecondaryPairMessage.toBuilder(secondaryPairMessage4);
                pairMessageBuilder3.mergeSecond(secondaryPairMessage3);
                this.third = pairMessageBuilder3.buildSecond();
            }
            this.bitField |= 4;
        }
        if ((containerMessage.bitField & 8) == 8) {
            SecondaryPairMessage secondaryPairMessage5 = containerMessage.fourth;
            SecondaryPairMessage secondaryPairMessage6;
            if ((this.bitField & 8) != 8 || (secondaryPairMessage6 = this.fourth) == SecondaryPairMessage.defaultInstance) {
                this.fourth = secondaryPairMessage5;
            } else {
                PairMessageBuilder pairMessageBuilder4 = SecondaryPairMessage.toBuilder(secondaryPairMessage6);
                pairMessageBuilder4.mergeSecond(secondaryPairMessage5);
                this.fourth = pairMessageBuilder4.buildSecond();
            }
            this.bitField |= 8;
        }
        if ((containerMessage.bitField & 16) == 16) {
            SecondaryPairMessage secondaryPairMessage7 = containerMessage.fifth;
            SecondaryPairMessage secondaryPairMessage8;
            if ((this.bitField & 16) != 16 || (secondaryPairMessage8 = this.fifth) == SecondaryPairMessage.defaultInstance) {
                this.fifth = secondaryPairMessage7;
            } else {
                PairMessageBuilder pairMessageBuilder5 = SecondaryPairMessage.toBuilder(secondaryPairMessage8);
                pairMessageBuilder5.mergeSecond(secondaryPairMessage7);
                this.fifth = pairMessageBuilder5.buildSecond();
            }
            this.bitField |= 16;
        }
        // Unknown field bytes from the merged message are appended after those already held.
        this.unknownFields = this.unknownFields.concat(containerMessage.unknownFields);
    }

    public static ContainerBuilder newBuilder() {
        ContainerBuilder containerBuilder = new ContainerBuilder();
        // Slots start as default instances with bitField 0, so a fresh builder builds a message
        // with nothing marked as set.
        containerBuilder.first = PrimaryPairMessage.defaultInstance;
        SecondaryPairMessage secondaryPairMessage = SecondaryPairMessage.defaultInstance;
        containerBuilder.second = secondaryPairMessage;
        containerBuilder.third = secondaryPairMessage;
        containerBuilder.fourth = secondaryPairMessage;
        containerBuilder.fifth = secondaryPairMessage;
        return containerBuilder;
    }
}
