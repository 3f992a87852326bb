/*
 * Delivers a PublishSubject's values to one Observer and is the Disposable that observer holds.
 * Until pending is set, emitNext works under the instance lock: it drops the value whose index
 * equals the one captured at subscription and queues values into a LinkedArray while emitting is
 * set. After that, it switches to fastPath and calls test directly without locking. test passes a
 * value, completion or error downstream and returns true once the stream has ended or the
 * subscription is done.
 */
package app.reactive.subject;

import collections.LinkedArray;

import disposables.Disposable;

import functions.Predicate;

import notifications.CompleteNotification;
import notifications.ErrorNotification;

import observable.Observer;

public final class InnerSubscription implements Disposable, Predicate {
    public final Observer downstream;
    public boolean emitting;
    public boolean fastPath;
    public LinkedArray queue;
    public long index;
    public boolean pending;
    public final PublishSubject publisher;
    /**
     * Volatile, so a dispose on one thread stops emitNext and test on another; only dispose writes
     * it, and only to true.
     */
    public volatile boolean done;

    public InnerSubscription(Observer subscriber, PublishSubject publisher) {
        this.downstream = subscriber;
        this.publisher = publisher;
    }

    public final void emitNext(long currentIndex, Object value) {
        if (this.done) {
            return;
        }
        if (!this.fastPath) {
            synchronized (this) {
                if (this.done) {
                    return;
                }
                // subscribeActual already replayed the value carrying this index as the latest
                // one, so it is not delivered twice.
                if (this.index == currentIndex) {
                    return;
                }
                if (this.emitting) {
                    // Another emission is running: queue the value for it to drain
                    LinkedArray localQueue = this.queue;
                    if (localQueue == null) {
                        localQueue = new LinkedArray(4, 10);
                        this.queue = localQueue;
                    }
                    // Each chunk has capacity slots plus a link slot at position capacity. When
                    // the tail is full, a new chunk is linked from that slot and writing restarts
                    // at 0; for capacity c, value c + 1 lands in slot 0 of the second chunk.
                    int capacity = localQueue.capacity;
                    int offset = localQueue.index;
                    if (offset == capacity) {
                        Object[] nextChunk = new Object[capacity + 1];
                        ((Object[]) localQueue.tail)[capacity] = nextChunk;
                        localQueue.tail = nextChunk;
                        offset = 0;
                    }
                    ((Object[]) localQueue.tail)[offset] = value;
                    localQueue.index = offset + 1;
                    return;
                }
                this.pending = true;
            }
            // Set outside the lock; from here on, every emitNext skips the locked path and goes
            // straight to test.
            this.fastPath = true;
        }
        test(value);
    }

    @Override
    public final void dispose() {
        if (this.done) {
            return;
        }
        this.done = true;
        // Taking itself out of the publisher's array keeps later onNext, onComplete and onError
        // calls from reaching this subscription.
        this.publisher.remove(this);
    }

    @Override
    public final boolean test(Object o) {
        if (this.done) {
            return true;
        }
        // Compared by identity with the shared completion marker.
        if (o == CompleteNotification.COMPLETE) {
            this.downstream.onComplete();
            return true;
        }
        if (o instanceof ErrorNotification) {
            this.downstream.onError(((ErrorNotification) o).error);
            return true;
        }
        this.downstream.onNext(o);
        return false;
    }
}
