/*
 * Keeps a non-null A_2 instance together with the d0_2 object returned by its o(7) call; a null
 * instance fails the AppContextHolder.checkNotNull check in the constructor. memoizedHash starts
 * at -1, and cache is one static ThreadLocal shared by all instances.
 */
package app.proto;

import support.AppContextHolder;

import com.google.protobuf.A_2;
import com.google.protobuf.d0_2;

import x8.j0_2;

public final class ProtoParser implements j0_2 {
    public static final ThreadLocal cache = new ThreadLocal();
    public final com.google.protobuf.b_2 defaultInstance;
    public final d0_2 schema;
    public final int memoizedHash;

    public ProtoParser(A_2 instance) {
        AppContextHolder.checkNotNull(instance, "defaultInstance cannot be null");
        defaultInstance = instance;
        schema = (d0_2) instance.o(7);
        memoizedHash = -1;
    }
}
