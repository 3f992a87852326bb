package app.push.model;

import n6.c_2;

/**
 * Code 0 is the unknown value; real platforms count up from one.
 */
public enum PlatformType implements c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int code) {
        this.code = code;
    }

    @Override
    public final int a() {
        return this.code;
    }
}
