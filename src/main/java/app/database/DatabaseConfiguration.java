/*
 * Bundles the settings needed to open a database: the context, a name, the open-helper callback,
 * and flags for using the no-backup directory and for multi-instance invalidation. Only the
 * context is null-checked, so name and callback may be null.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseConfiguration {
    public final Callback callback;
    public final Context context;
    public final boolean multiInstanceInvalidation;
    public final String name;
    public final boolean useNoBackupDirectory;

    public DatabaseConfiguration(Context context, String name, Callback callback, boolean useNoBackupDirectory, boolean multiInstanceInvalidation) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
