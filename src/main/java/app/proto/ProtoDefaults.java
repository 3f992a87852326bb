/*
 * Holds one volatile static value, first set from s_2.a() when the class loads.
 */
package app.proto;

import com.google.protobuf.s_2;

public abstract class ProtoDefaults {
    public static volatile s_2 defaultRegistry = s_2.a();
}
