/*
 * Binds blob, long, null and string values to statement parameters by index, and can be closed.
 */
package app.database;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindBlob2(int index, byte[] value);

    void bindLong2(int index, long value);

    void bindNull2(int index);

    void bindString2(int index, String value);
}
