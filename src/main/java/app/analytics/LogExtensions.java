/*
 * Static helpers that log one string at debug, info, warn or verbose level on a given Timber tree.
 * logDebug and logDebugOn differ only in argument order.
 */
package app.analytics;

import timber.log.Timber;

public abstract class LogExtensions {
    public static final void logDebug(String str, Timber.Tree tree) {
        tree.d(str);
    }

    public static final void logDebugOn(Timber.Tree tree, String str) {
        tree.d(str);
    }

    public static final void logInfo(String str, Timber.Tree tree) {
        tree.i(str);
    }

    public static final void logWarn(String str, Timber.Tree tree) {
        tree.w(str);
    }

    public static final void logVerbose(String str, Timber.Tree tree) {
        tree.v(str);
    }
}
