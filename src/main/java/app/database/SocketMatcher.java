/*
 * Exposes a package prefix and a hook that configures a program binder.
 */
package app.database;

import app.invalidation.SQLiteProgramBinder;

public interface SocketMatcher {
    void configure(SQLiteProgramBinder binder);

    String getPackagePrefix();
}
