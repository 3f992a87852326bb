/*
 * Multicasts values to subscribed observers and keeps the latest one, so a new subscriber first
 * receives that value and then whatever follows. subscribers holds an array of InnerSubscription
 * that is never changed in place: each add or remove builds a new array and installs it by
 * compare-and-set. terminal holds the error, or the TERMINATED marker for completion, once the
 * stream ends. value and index hold the latest item and its sequence number. They are written
 * under the write lock and read as a pair under the read lock by subscribeActual, so each
 * subscription can tell the value it replayed apart from newer ones.
 */
package app.reactive.subject;

import collections.LinkedArray;

import disposables.Disposable;

import helpers.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import notifications.CompleteNotification;
import notifications.ErrorNotification;
import notifications.ExceptionHelper;
import notifications.TerminatedError;

import observable.Observer;

import util.NullSafetyChecks;

public final class PublishSubject extends SubjectBase {
    public static final Object[] NULL_ARRAY = null;
    /**
     * The two empty arrays are distinct objects: identity, not length, separates a live subject
     * with no subscribers from a terminated one.
     */
    public static final InnerSubscription[] EMPTY_SUBSCRIBERS = new InnerSubscription[0];
    public static final InnerSubscription[] TERMINATED_SUBSCRIBERS = new InnerSubscription[0];

    public final Lock readLock;
    public final Lock writeLock;
    public final AtomicReference subscribers;
    public final AtomicReference terminal;
    public final AtomicReference value;
    /**
     * Incremented for every item and for the terminal event; a new subscriber records it so
     * emitNext can skip the item it just replayed.
     */
    public long index;

    public PublishSubject() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
        this.value = new AtomicReference();
        this.terminal = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // A subscription offered after termination is disposed at once; otherwise nothing is
        // stored.
        if (this.terminal.get() != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void onNext(Object t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Once terminated, further items are dropped without notice.
        if (this.terminal.get() != null) {
            return;
        }
        Lock lock = this.writeLock;
        lock.lock();
        // index and value are changed together under the write lock, so the read-locked snapshot
        // in subscribeActual sees a matching pair.
        this.index++;
        this.value.lazySet(t);
        lock.unlock();
        // Walks the array as read at this moment; a subscriber added later picks up the item
        // through the replay in subscribeActual.
        for (InnerSubscription innerSubscription : (InnerSubscription[]) this.subscribers.get()) {
            innerSubscription.emitNext(this.index, t);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference terminal = this.terminal;
        TerminatedError terminatedError = ExceptionHelper.TERMINATED;
        // Only the first terminal call wins the compare-and-set; a later onComplete finds terminal
        // set and returns with no effect.
        while (!terminal.compareAndSet(null, terminatedError)) {
            if (terminal.get() != null) {
                return;
            }
        }
        CompleteNotification object = CompleteNotification.COMPLETE;
        AtomicReference localSubscribers = this.subscribers;
        InnerSubscription[] terminated = TERMINATED_SUBSCRIBERS;
        // Swapping in TERMINATED_SUBSCRIBERS closes the subject to new subscribers and hands back
        // the observers that still need the event.
        InnerSubscription[] previous = (InnerSubscription[]) localSubscribers.getAndSet(terminated);
        // Records the completion marker as the latest value under a new index, the same way onNext
        // records an item.
        if (previous != terminated) {
            Lock lock = this.writeLock;
            lock.lock();
            this.index++;
            this.value.lazySet(object);
            lock.unlock();
        }
        for (InnerSubscription innerSubscription : previous) {
            innerSubscription.emitNext(this.index, object);
        }
    }

    @Override
    public final void onError(Throwable e) {
        ObjectHelper.requireNonNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference terminal = this.terminal;
        // The throwable itself becomes terminal, so any terminal value other than TERMINATED means
        // the subject ended with an error.
        while (!terminal.compareAndSet(null, e)) {
            if (terminal.get() != null) {
                // Already terminated: hand the error to the global handler
                NullSafetyChecks.onUnhandledError(e);
                return;
            }
        }
        ErrorNotification errorNotification = new ErrorNotification(e);
        AtomicReference localSubscribers = this.subscribers;
        InnerSubscription[] terminated = TERMINATED_SUBSCRIBERS;
        InnerSubscription[] previous = (InnerSubscription[]) localSubscribers.getAndSet(terminated);
        if (previous != terminated) {
            Lock lock = this.writeLock;
            lock.lock();
            this.index++;
            this.value.lazySet(errorNotification);
            lock.unlock();
        }
        for (InnerSubscription innerSubscription : previous) {
            innerSubscription.emitNext(this.index, errorNotification);
        }
    }

    @Override
    public final void subscribeActual(Observer t) {
        AtomicReference atomicReference;
        // The observer gets its Disposable before being added, so it may dispose during
        // onSubscribe; the done checks after the add handle that case.
        InnerSubscription innerSubscription = new InnerSubscription(t, this);
        t.onSubscribe(innerSubscription);
        while (true) {
            atomicReference = this.subscribers;
            InnerSubscription[] innerSubscriptionArr = (InnerSubscription[]) atomicReference.get();
            // Copy-on-write add: a new array one element longer is built, and the new subscription
            // goes in its last slot.
            if (innerSubscriptionArr != TERMINATED_SUBSCRIBERS) {
                int length = innerSubscriptionArr.length;
                InnerSubscription[] innerSubscriptionArr2 = new InnerSubscription[length + 1];
                System.arraycopy(innerSubscriptionArr, 0, innerSubscriptionArr2, 0, length);
                innerSubscriptionArr2[length] = innerSubscription;
                // The compare-and-set is retried only while the array is unchanged; if another
                // thread replaced it, the outer loop rebuilds from the new array or sees
                // termination.
                do {
                    if (atomicReference.compareAndSet(innerSubscriptionArr, innerSubscriptionArr2)) {
                        // Disposed before or during the add, while remove may not yet have found
                        // it in the array, so it is taken out again here.
                        if (innerSubscription.done) {
                            remove(innerSubscription);
                            return;
                        }
                        if (innerSubscription.done) {
                            return;
                        }
                        Object object;
                        synchronized (innerSubscription) {
                            if (innerSubscription.done) {
                                return;
                            }
                            // pending means emitNext has already delivered a newer item directly,
                            // so replaying the older stored value would break the order.
                            if (innerSubscription.pending) {
                                return;
                            }
                            PublishSubject publisher = innerSubscription.publisher;
                            Lock lock = publisher.readLock;
                            lock.lock();
                            // This index marks the replayed value, and emitNext drops an item
                            // arriving with the same index.
                            innerSubscription.index = publisher.index;
                            object = publisher.value.get();
                            lock.unlock();
                            // While emitting is set, concurrent emitNext calls queue their items
                            // instead of calling test, so nothing overtakes the replay.
                            innerSubscription.emitting = object != null;
                            innerSubscription.pending = true;
                        }
                        // test returns true for a terminal notification or after dispose, which
                        // ends the subscription without draining.
                        if (object != null && !innerSubscription.test(object)) {
                            // Drain values queued while the current value was being emitted
                            drainLoop:
                            while (!innerSubscription.done) {
                                LinkedArray localQueue;
                                synchronized (innerSubscription) {
                                    localQueue = innerSubscription.queue;
                                    if (localQueue == null) {
                                        innerSubscription.emitting = false;
                                        return;
                                    }
                                    innerSubscription.queue = null;
                                }
                                // Each chunk is read up to its first null slot; slot capacity
                                // holds the link to the next chunk, or null at the end.
                                Object[] objArr = (Object[]) localQueue.head;
                                int capacity = localQueue.capacity;
                                while (objArr != null) {
                                    for (int i2 = 0; i2 < capacity; i2++) {
                                        Object obj = objArr[i2];
                                        if (obj == null) {
                                            break;
                                        } else if (innerSubscription.test(obj)) {
                                            // Abandons the current batch at the first item for
                                            // which test returns true.
                                            continue drainLoop;
                                        }
                                    }
                                    objArr = (Object[]) objArr[capacity];
                                }
                            }
                            return;
                        }
                        return;
                    }
                } while (atomicReference.get() == innerSubscriptionArr);
            } else {
                // Already terminated: the observer gets the terminal event directly, with
                // completion when terminal holds TERMINATED.
                Throwable th = (Throwable) this.terminal.get();
                if (th == ExceptionHelper.TERMINATED) {
                    t.onComplete();
                    return;
                } else {
                    t.onError(th);
                    return;
                }
            }
        }
    }

    /**
     * Removes by identity, using the same copy-on-write compare-and-set as subscribeActual. An
     * empty array, including TERMINATED_SUBSCRIBERS, or a subscription that is not present leaves
     * subscribers unchanged.
     */
    public final void remove(InnerSubscription innerSubscription) {
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            InnerSubscription[] innerSubscriptionArr2 = (InnerSubscription[]) atomicReference.get();
            int length2 = innerSubscriptionArr2.length;
            if (length2 == 0) {
                return;
            }
            int found = -1;
            int i2 = 0;
            while (true) {
                if (i2 < length2) {
                    if (innerSubscriptionArr2[i2] != innerSubscription) {
                        i2++;
                    } else {
                        found = i2;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (found < 0) {
                return;
            }
            InnerSubscription[] innerSubscriptionArr;
            // Removing the last subscriber installs EMPTY_SUBSCRIBERS, keeping the result distinct
            // from TERMINATED_SUBSCRIBERS.
            if (length2 == 1) {
                innerSubscriptionArr = EMPTY_SUBSCRIBERS;
            } else {
                InnerSubscription[] smaller = new InnerSubscription[length2 - 1];
                // For example, with length 3 and found 1, element 0 is copied first, then element
                // 2 moves to index 1.
                System.arraycopy(innerSubscriptionArr2, 0, smaller, 0, found);
                System.arraycopy(innerSubscriptionArr2, found + 1, smaller, found, (length2 - found) - 1);
                innerSubscriptionArr = smaller;
            }
            // Retried only while the array is unchanged; if it changed, the outer loop searches
            // the new array again.
            do {
                if (atomicReference.compareAndSet(innerSubscriptionArr2, innerSubscriptionArr)) {
                    return;
                }
            } while (atomicReference.get() == innerSubscriptionArr2);
        }
    }
}
