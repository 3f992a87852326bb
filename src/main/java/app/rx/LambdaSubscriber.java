/*
 * Subscribes with callbacks: each item goes to onNextConsumer, and the subscription is held in the
 * AtomicReference this class extends. f_2.CANCELLED in that reference marks the end: a() tests for
 * it, and both terminal methods set it before running their callback. Exceptions from the item or
 * subscribe callbacks cancel the subscription and are redirected to onError.
 */
package app.rx;

import E9.f_2;

import checks.NullSafetyChecks;

import errors.ExceptionUtils;

import events.EventConsumer;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import n9.g_2;

import x9.N_2;

import net.renvanix.M_2;

public final class LambdaSubscriber extends AtomicReference implements g_2, Yb.c_2, p9.b_2 {

    public final r9.a_2 onCompleteAction;
    public final r9.b_2 onErrorConsumer;

    public final r9.b_2 onNextConsumer;

    public final r9.b_2 onSubscribeConsumer;

    /**
     * Only onNext is supplied; errors, completion and the subscribe step use the fixed handlers
     * t9.b_2.e, t9.b_2.c and N_2.INSTANCE.
     */
    public LambdaSubscriber(EventConsumer onNext) {
        t9.a_2 errorConsumer = t9.b_2.e;
        M_2 emptyAction = t9.b_2.c;
        N_2 requestMax = N_2.INSTANCE;
        super();
        onNextConsumer = onNext;
        onErrorConsumer = errorConsumer;
        onCompleteAction = emptyAction;
        onSubscribeConsumer = requestMax;
    }

    public final boolean a() {
        return get() == f_2.CANCELLED;
    }

    @Override
    public final void b(Object obj) {
        // A failing onNext callback cancels the current subscription and routes its exception
        // through onError.
        if (!a()) {
            try {
                onNextConsumer.accept(obj);
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                ((Yb.c_2) get()).cancel();
                onError(th);
            }
        }
    }

    @Override
    public final void c() {
        f_2.a(this);
    }

    @Override
    public final void cancel() {
        f_2.a(this);
    }

    @Override
    public final void d(Yb.c_2 subscription) {
        // onSubscribeConsumer runs only when f_2.b accepts the subscription; if it throws, that
        // subscription is cancelled and the error goes to onError.
        if (f_2.b(this, subscription)) {
            try {
                onSubscribeConsumer.accept(this);
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                subscription.cancel();
                onError(th);
            }
        }
    }

    /**
     * e forwards to the stored subscription; before d stores one, get() is null and the call
     * throws NullPointerException.
     */
    @Override
    public final void e(long j) {
        ((Yb.c_2) get()).e(j);
    }

    @Override
    public final void onComplete() {
        // CANCELLED is written before the callback, so a repeat onComplete or onError from inside
        // it is ignored; callback failures go to NullSafetyChecks.reportError.
        if (get() != f_2.CANCELLED) {
            lazySet(f_2.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable th) {
                ExceptionUtils.throwIfFatal(th);
                NullSafetyChecks.reportError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (get() != f_2.CANCELLED) {
            lazySet(f_2.CANCELLED);
            try {
                onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                ExceptionUtils.throwIfFatal(th2);
                // If the error callback throws, both throwables are reported together in a
                // CompositeException; an error arriving after termination is reported alone.
                NullSafetyChecks.reportError(new CompositeException(th, th2));
            }
        } else {
            NullSafetyChecks.reportError(th);
        }
    }
}
