/*
 * A compiled statement with parameter binding that runs as an insert or as an update or delete.
 */
package app.database;

public interface SupportStatement extends StatementBinder {
    long executeInsert();

    int executeUpdateDelete();
}
