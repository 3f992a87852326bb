package com.google.android.gms.internal.ads;

/** R8-made outline helpers the decompiled classes call (no library holds them): hash-code steps. */
public final class d_2 {
    private d_2() {
    }

    /** One data-class hash step: (hash + value) * factor. */
    public static int z(int value, int hash, int factor) {
        // Int arithmetic that wraps on overflow. Example: z(5, 3, 31) = (3 + 5) * 31 = 248.
        return (hash + value) * factor;
    }

    /** The same step for a Boolean field, hashed as Boolean.hashCode does. */
    public static int f(boolean value, int hash, int factor) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: f(true, 0, 31) =
        // 38161.
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
