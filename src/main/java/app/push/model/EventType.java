package app.push.model;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * The code is fixed per constant, so reordering constants never changes getNumber().
 */
public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int getNumber() {
        return this.code;
    }
}
