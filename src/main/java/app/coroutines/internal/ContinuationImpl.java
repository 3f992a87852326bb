package app.coroutines.internal;

import N9.j_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import lb.A_2;

public abstract class ContinuationImpl extends BaseContinuation {

    private final j_2 _context;
    private transient N9.e_2<Object> intercepted;

    public ContinuationImpl(N9.e_2 continuation) {
        // A null completion leaves _context null, and getContext then hands that null to z6.c_2.i.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public j_2 getContext() {
        j_2 coroutineContext = this._context;
        z6.c_2.i(coroutineContext);
        return coroutineContext;
    }

    /**
     * The result is cached, so every call returns the same wrapper. With no interceptor in the
     * context, the continuation itself is used.
     */
    public final N9.e_2<Object> intercepted() {
        N9.e_2 continuation = this.intercepted;
        if (continuation == null) {
            N9.g_2 interceptor = (N9.g_2) getContext().y(N9.f_2.a);
            if (interceptor != null) {
                A_2 coroutineDispatcher = (A_2) interceptor;
                continuation = new qb.i_2(coroutineDispatcher, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        lb.i_2 cancellable;
        N9.e_2<Object> continuation = this.intercepted;
        // There is nothing to release when interception never ran or returned this.
        if (continuation != null && continuation != this) {
            N9.h_2 element = getContext().y(N9.f_2.a);
            z6.c_2.i(element);
            N9.g_2 interceptor = (N9.g_2) element;
            qb.i_2 dispatched = (qb.i_2) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // spin while the state still holds the qb.j_2.b marker
            do {
                atomicReferenceFieldUpdater = qb.i_2.h;
            } while (atomicReferenceFieldUpdater.get(dispatched) == qb.j_2.b);
            Object state = atomicReferenceFieldUpdater.get(dispatched);
            // Only an lb.i_2 state has m() called; any other state is left untouched.
            if (state instanceof lb.i_2) {
                cancellable = (lb.i_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.m();
            }
        }
        // Once released, intercepted() returns this marker instead of building a new wrapper,
        // because the field is no longer null.
        this.intercepted = CoroutineMarkers.RELEASED;
    }

    public ContinuationImpl(N9.e_2 continuation, j_2 coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
}
