/*
 * Holds the per-call state of a client call: the stream factory and tracers fixed at construction,
 * a lock object, and mutable fields for the stream, a started flag and a pending request. The
 * constructor calls CallContext.current() but keeps no result.
 */
package net.renvanix;

import net.core.CallBase;
import net.core.CallContext;
import net.core.StreamTracer;

public final class ClientStreamCall extends CallBase {
    public CallStream subchannel;
    public boolean started;
    public PendingRequest pendingRequest;
    public final Object lock = new Object();
    public final StreamFactory factory;
    public final StreamTracer[] tracers;

    public ClientStreamCall(StreamFactory factory, StreamTracer[] tracers) {
        CallContext.current();
        this.factory = factory;
        this.tracers = tracers;
    }
}
