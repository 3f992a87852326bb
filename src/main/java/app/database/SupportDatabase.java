/*
 * Database handle covering transactions, raw SQL, compiled statements, and queries that return a
 * Cursor, optionally with a cancellation signal. It also reports whether it is open, in a
 * transaction, or using write-ahead logging.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void endTransaction();

    void execSQL(String sql);

    boolean inTransaction();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    SupportStatement compileStatement(String sql);

    void setTransactionSuccessful();

    Cursor query(SocketMatcher query);

    Cursor queryWithSignal(SocketMatcher query, CancellationSignal cancellationSignal);
}
