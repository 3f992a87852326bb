/*
 * Abstract AdEvent handler carrying a kind and priority fixed at construction; subclasses supply
 * handle.
 */
package app.ads.callback;

import event.AdEvent;

public abstract class AdEventHandler {

    public final int kind;
    public final int priority;

    public AdEventHandler(int kind, int priority) {
        this.kind = kind;
        this.priority = priority;
    }

    public abstract void handle(AdEvent event);
}
