/*
 * Holds a fixed array of TimeoutListeners and passes a timeout value out to each of them.
 */
package net.renvanix;

import java.util.concurrent.atomic.AtomicBoolean;

import net.events.TimeoutListener;

public final class ListenerSet {
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final TimeoutListener[] listeners;

    static {
        new ListenerSet(new TimeoutListener[0]);
    }

    public ListenerSet(TimeoutListener[] listeners) {
        this.listeners = listeners;
    }

    /**
     * Listeners are called in array order on the caller's thread; closed is not consulted, and an
     * exception from one listener skips every listener after it.
     */
    public final void notifyTimeout(long timeout) {
        TimeoutListener[] listeners = this.listeners;
        for (TimeoutListener listener : listeners) {
            listener.onTimeout(timeout);
        }
    }
}
