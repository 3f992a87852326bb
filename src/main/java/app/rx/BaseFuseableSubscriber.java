/*
 * Passes signals from an upstream subscription to a downstream Yb.b_2 subscriber. d accepts the
 * upstream, keeps it as queue when it is also an f_2, and then registers itself with downstream;
 * cancel and e forward straight to upstream. Terminal signals are gated by done, and offer always
 * throws.
 */
package app.rx;

import checks.NullSafetyChecks;

import n9.g_2;

import u9.e_2;
import u9.f_2;

public abstract class BaseFuseableSubscriber implements g_2, f_2 {
    public boolean done;
    public final Yb.b_2 downstream;
    public f_2 queue;
    public int sourceMode;
    public Yb.c_2 upstream;

    /**
     * Returns 0 without asking the queue when none was captured or mode has bit 4 set; e.g. mode 3
     * with a queue answering 1 stores 1 in sourceMode and returns 1, while a 0 answer leaves
     * sourceMode unchanged.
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
        // queue is set before downstream.d(this), so a g call made from inside downstream.d
        // already finds it.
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
        // After onComplete or onError has run, a further error goes to
        // NullSafetyChecks.reportError instead of downstream.
        if (done) {
            NullSafetyChecks.reportError(th);
            return;
        }
        done = true;
        downstream.onError(th);
    }

    public BaseFuseableSubscriber(Yb.b_2 subscriber) {
        downstream = subscriber;
    }

    /**
     * isEmpty and clear delegate to queue, which stays null unless d received an f_2 subscription;
     * calling them then throws NullPointerException.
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
