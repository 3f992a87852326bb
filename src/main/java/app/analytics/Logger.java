package app.analytics;

import kotlin.reflect.KProperty;

import timber.log.Timber;

// Property delegate that hands out a Timber tree tagged with the given tag.
public final class Logger {
    public final String tag;

    public Logger(String str) {
        this.tag = str;
    }

    /**
     * Builds a new tagged tree on every access; both arguments are ignored.
     */
    public final Timber.Tree getValue(Object obj, KProperty<?> property) {
        return Timber.Forest.tag(this.tag);
    }
}
