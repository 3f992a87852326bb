/*
 * Relays upstream signals to a downstream u9.a_2 subscriber, and also acts as a queue that
 * delegates to the upstream one. d stores the accepted subscription, keeps it as queue when it is
 * an f_2, then calls downstream.d(this); cancel and e go straight to upstream.
 */
package app.rx;

import checks.NullSafetyChecks;

import u9.e_2;
import u9.f_2;

public abstract class FuseableSubscriber implements u9.a_2, f_2 {
    public boolean done;
    public final u9.a_2 downstream;
    public f_2 queue;
    public int sourceMode;
    public Yb.c_2 upstream;

    /**
     * fail passes th to throwIfFatal first; if that returns, it cancels upstream and then routes
     * th through onError.
     */
    public final void fail(Throwable th) {
        errors.ExceptionUtils.throwIfFatal(th);
        upstream.cancel();
        onError(th);
    }

    /**
     * Bit 4 in mode, or no captured queue, yields 0 without consulting upstream; a nonzero answer
     * from the queue is kept in sourceMode.
     */
    public final int requestFusion(int mode) {
        e_2 queueSubscription = this.queue;
        if (queueSubscription == null || (mode & 4) != 0) {
            return 0;
        }
        int g = queueSubscription.g(mode);
        if (g != 0) {
            this.sourceMode = g;
        }
        return g;
    }

    @Override
    public final void cancel() {
        upstream.cancel();
    }

    @Override
    public final void d(Yb.c_2 subs) {
        if (E9.f_2.d(upstream, subs)) {
            upstream = subs;
            if (subs instanceof f_2) {
                queue = (f_2) subs;
            }
            downstream.d(this);
        }
    }

    @Override
    public final void e(long n) {
        upstream.e(n);
    }

    @Override
    public int g(int mode) {
        return requestFusion(mode);
    }

    @Override
    public final boolean offer(Object o) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable th) {
        // done lets only the first terminal signal reach downstream; later errors go to
        // NullSafetyChecks.reportError.
        if (done) {
            NullSafetyChecks.reportError(th);
            return;
        }
        done = true;
        downstream.onError(th);
    }

    public FuseableSubscriber(u9.a_2 subscriber) {
        downstream = subscriber;
    }

    /**
     * queue is null unless d got an f_2 subscription, so isEmpty and clear then throw
     * NullPointerException.
     */
    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }
}
