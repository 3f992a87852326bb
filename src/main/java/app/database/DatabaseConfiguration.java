package app.database;

import app.home.list.DatabaseCallback;

import android.content.Context;

import intrinsics.NullSafetyChecks;

/**
 * Settings passed to OpenHelperFactory.create; all fields are fixed at construction.
 */
public final class DatabaseConfiguration {
    public final DatabaseCallback callback;
    public final Context context;
    public final boolean multiInstanceInvalidation;
    public final String name;
    public final boolean useNoBackupDirectory;

    public DatabaseConfiguration(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory, boolean multiInstanceInvalidation) {
        // Only context is null-checked; name and callback may be null.
        NullSafetyChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
