/*
 * Serializes one downstream subscriber's signals, using its own AtomicInteger value as a guard: b
 * emits only after moving it from 0 to 1, and a terminal event arriving meanwhile bumps it so the
 * emitting thread delivers that event afterwards. Requests made before a subscription arrives
 * collect in requested and are forwarded once d stores one.
 */
package app.rx;

import E9.f_2;

import checks.NullSafetyChecks;

import support.AppContextHolder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import n9.g_2;

public final class BufferingSubscriber extends AtomicInteger implements g_2, Yb.c_2 {

    public final AtomicLong requested;
    public final Yb.b_2 downstream;
    public final F9.b_2 errors;
    public final AtomicReference upstream;

    public final AtomicBoolean once;
    public volatile boolean done;

    public BufferingSubscriber(Yb.b_2 subscriber) {
        downstream = subscriber;
        errors = new F9.b_2();
        requested = new AtomicLong();
        upstream = new AtomicReference();
        once = new AtomicBoolean();
    }

    @Override
    public final void b(Object obj) {
        // An item arriving while another b call or a terminal event holds the counter is dropped,
        // not queued.
        if (get() == 0 && compareAndSet(0, 1)) {
            Yb.b_2 subscriber = downstream;
            subscriber.b(obj);
            // A nonzero result means a terminal event came in during emission, so it is delivered
            // here: the Throwable from F9.d_2.b(errors) if there is one, else onComplete.
            if (decrementAndGet() != 0) {
                F9.b_2 error = errors;
                error.getClass();
                Throwable terminal = F9.d_2.b(error);
                if (terminal != null) {
                    subscriber.onError(terminal);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    @Override
    public final void cancel() {
        if (!done) {
            f_2.a(upstream);
        }
    }

    @Override
    public final void d(Yb.c_2 subscription) {
        if (once.compareAndSet(false, true)) {
            downstream.d(this);
            // downstream.d(this) runs first, so amounts it requests collect in requested;
            // getAndSet(0) then takes and clears them in one step, so a concurrent e cannot
            // forward them again.
            if (f_2.b(upstream, subscription)) {
                long andSet = requested.getAndSet(0);
                if (andSet != 0) {
                    subscription.e(andSet);
                    return;
                }
                return;
            }
            return;
        }
        // A second d call cancels both the new subscription and this subscriber, then fails
        // through onError.
        subscription.cancel();
        cancel();
        onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }

    @Override
    public final void e(long j) {
        if (j <= 0) {
            cancel();
            onError(new IllegalArgumentException(com.google.android.gms.internal.ads.d_2.i("§3.9 violated: positive request amount required but it was ", j)));
            return;
        }
        Yb.c_2 subscription = (Yb.c_2) upstream.get();
        if (subscription != null) {
            subscription.e(j);
        } else if (f_2.c(j)) {
            AtomicLong atomicLong = requested;
            AppContextHolder.addCapped(atomicLong, j);
            // upstream is read again because d may have stored a subscription and drained
            // requested between the first read and the add; draining here keeps the amount from
            // being stranded.
            Yb.c_2 current = (Yb.c_2) upstream.get();
            if (current != null) {
                long andSet = atomicLong.getAndSet(0);
                if (andSet != 0) {
                    current.e(andSet);
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        Yb.b_2 subscriber = downstream;
        F9.b_2 error = errors;
        // Only the caller that moves the counter off 0 delivers the terminal signal now; otherwise
        // the running b delivers it after its decrement.
        if (getAndIncrement() == 0) {
            error.getClass();
            Throwable terminal = F9.d_2.b(error);
            if (terminal != null) {
                subscriber.onError(terminal);
            } else {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        done = true;
        Yb.b_2 subscriber = downstream;
        F9.b_2 error = errors;
        error.getClass();
        // Delivery needs F9.d_2.a to accept the error into errors and no emission in progress; a
        // rejected error goes to NullSafetyChecks.reportError.
        if (F9.d_2.a(error, th)) {
            if (getAndIncrement() == 0) {
                subscriber.onError(F9.d_2.b(error));
            }
        } else {
            NullSafetyChecks.reportError(th);
        }
    }
}
