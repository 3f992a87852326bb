// Stand-in for the AdMob SDK's AdError: a code, a message and an optional cause.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    /**
     * Domain is dropped here; the SDK keeps it.
     */
    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public AdError getCause() { return cause; }

    @Override
    public String toString() { return "AdError(code=" + code + ", message=" + message + ")"; }
}
