/*
 * Gives access to a writable database, toggles write-ahead logging, and can be closed.
 */
package app.database;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
