/*
 * Empty abstract base that lets subclasses implement SupportDatabase. It adds no state or
 * behaviour of its own.
 */
package app.invalidation;

import app.database.SupportDatabase;

public abstract class SQLiteProgramBase implements SupportDatabase {

    public SQLiteProgramBase() {

    }
}
