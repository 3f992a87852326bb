/*
 * Caches, per continuation, the object that resumes it through the context's interceptor.
 * intercepted() builds that object on first use: a DispatchedContinuation wrapping this when the
 * context holds an interceptor, or this itself when it holds none. releaseIntercepted() hands any
 * wrapper back to the interceptor and parks the CompletedContinuation sentinel in the slot. Once
 * released, intercepted() returns the sentinel instead of building a new object, so release
 * belongs after the last use.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class ContinuationImpl extends BaseContinuationImpl {

    private final CoroutineContext _context;
    /**
     * Transient, so a serialized copy starts with no cached interception and builds one on demand.
     */
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(Continuation continuation) {
        // A null completion leaves _context null, and getContext then hands that null to checkNotNull.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            if (interceptor != null) {
                // The interceptor must be a CoroutineDispatcher; any other ContinuationInterceptor
                // fails this cast.
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) interceptor;
                continuation = new DispatchedContinuation(coroutineDispatcher, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // There is nothing to hand back when the slot was never filled (null) or when no
        // interceptor was found (this).
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // A wrapper exists only if an interceptor was found, so the context must still hold
            // one here.
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // The dispatcher waits out a claimed reusable state and detaches the cancellable
            // continuation it holds (its fields are the library's own).
            interceptor.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContinuationImpl(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }
}
