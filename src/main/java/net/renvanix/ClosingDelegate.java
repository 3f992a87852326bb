/*
 * Wraps a MessageListener so that messages stop being passed on once the stream has closed or
 * failed. onClosed and onFailure set closed before forwarding. After that, onMessage quietly
 * closes Closeable messages and drops the rest, while onBytesRead keeps forwarding.
 */
package net.renvanix;

import java.io.Closeable;

public final class ClosingDelegate implements MessageListener {
    public boolean closed;
    public final MessageListener delegate;

    public ClosingDelegate(MessageReader delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onMessage(MessageProducer message) {
        // After closing, incoming messages are released instead of forwarded.
        if (closed) {
            if (message instanceof Closeable) {
                StreamUtil.closeQuietly((Closeable) message);
            }
            return;
        }
        delegate.onMessage(message);
    }

    @Override
    public final void onClosed(boolean flag) {
        closed = true;
        delegate.onClosed(flag);
    }

    @Override
    public final void onBytesRead(int value) {
        delegate.onBytesRead(value);
    }

    @Override
    public final void onFailure(Throwable error) {
        closed = true;
        delegate.onFailure(error);
    }
}
