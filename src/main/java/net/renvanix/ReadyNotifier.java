/*
 * A context-bound task with two modes, picked by constructor: kind 1 delivers onReady to a
 * ReadyHandler's listener inside a tracing span, and kind 2 drains a TaskQueue's pending
 * runnables. In kind 1, a failure from onReady becomes the handler's status and cancels the
 * stream's transport. In kind 2, the queue is marked idle only when it is found empty.
 */
package net.renvanix;

import java.util.ArrayList;
import java.util.List;

import net.core.CallStatus;
import net.tracing.Links;
import net.tracing.Tag;
import net.tracing.Tracer;

public final class ReadyNotifier extends ContextTask {
    public final int kind;
    public final Object owner;
    public final Object queue;

    public ReadyNotifier(ReadyHandler owner) {
        super(owner.stream.context, 0);
        kind = 1;
        this.owner = owner;
        queue = Links.NONE;
    }

    @Override
    public final void runTask() {
        switch (kind) {
            case 1:
                {
                    Object owner = this.owner;
                    Tracer.beginTask();
                    try {
                        Tag handle = ((ReadyHandler) owner).stream.tag;
                        Tracer.linkIn();
                        Tracer.attachTag();
                        // onReady is called only while no status is set; the catch below sets one,
                        // so once onReady has failed no later run calls it again.
                        if (((ReadyHandler) owner).status == null) {
                            try {
                                ((ReadyHandler) owner).listener.onReady();
                            } catch (Throwable failure) {
                                ReadyHandler holder = (ReadyHandler) owner;
                                CallStatus status = holder.status = CallStatus.BASE.withCause(failure).withDescription("Failed to call onReady.");
                                holder.stream.transport.cancel(status);
                            }
                        }
                    } catch (Throwable thrown) {
                        // If anything escapes, the tracing scope is still touched, and any error
                        // from that step is attached as suppressed before the original is
                        // rethrown.
                        try {
                            Tracer.SCOPE.getClass();
                        } catch (Throwable suppressed) {
                            thrown.addSuppressed(suppressed);
                        }
                        throw thrown;
                    }
                    Tracer.SCOPE.getClass();
                    return;
                }
            default:
                {
                    TaskQueue queue = (TaskQueue) this.queue;
                    queue.getClass();
                    List spare = new ArrayList<>();
                    // Swap out the pending list under the lock and run it outside, until nothing is left.
                    while (true) {
                        List pending;
                        synchronized (queue) {
                            if (queue.pending.isEmpty()) {
                                queue.pending = null;
                                queue.idle = true;
                                return;
                            }
                            // Example: with pending [a, b] where a enqueues c, this pass runs a
                            // and b, the next pass runs c, and the third finds the list empty,
                            // sets it to null and marks the queue idle; if a runnable throws, the
                            // loop exits with idle still false.
                            pending = queue.pending;
                            queue.pending = spare;
                        }
                        for (Runnable runnable : (List<Runnable>) pending) {
                            runnable.run();
                        }
                        // The drained list is cleared and reused as the next spare, so two lists
                        // alternate instead of one being allocated per pass.
                        pending.clear();
                        spare = pending;
                    }
                }
        }
    }

    public ReadyNotifier(TaskExecutor owner, TaskQueue queue) {
        super(owner.context, 0);
        kind = 2;
        this.owner = owner;
        this.queue = queue;
    }
}
