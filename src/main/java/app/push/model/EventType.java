package app.push.model;

import n6.c_2;

/**
 * The code is fixed per constant, so reordering constants never changes a().
 */
public enum EventType implements c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    EventType(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
