/*
 * Adapts an ActionCallback to the CorruptionCallback contract: each CorruptionException goes to
 * the wrapped callback, and whatever that callback returns becomes the result of handle.
 */
package app.wallpaper.preview;

import androidx.datastore.core.CorruptionException;

import corruption.CorruptionCallback;
import functions.ActionCallback;

public final class CorruptionReplacer implements ErrorHandler, CorruptionCallback {
    public final ActionCallback handler;

    public CorruptionReplacer(ActionCallback actionCallback) {
        this.handler = actionCallback;
    }

    @Override
    public Object handle(CorruptionException corruptionException) {
        return this.handler.invoke(corruptionException);
    }
}
