/*
 * Holds one shared Rb.h_2 built from three nulls, plus a settable cache.
 */
package app.coroutines.internal;

public abstract class CoroutineSentinels {

    public static final Rb.h_2 EMPTY = new Rb.h_2(null, null, null);

    public static Rb.h_2 cached;
}
