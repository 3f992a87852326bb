/*
 * Thin wrappers that write to whatever Timber tree the caller passes, plus one method that mirrors
 * each analytics event to the log and to Firebase Analytics.
 */
package app.analytics

import android.os.Bundle
import app.ads.AppStatics
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * Logging helpers on a tagged tree, and the analytics event sender.
 */
object HakiLog {
    /**
     * logInfo, info and writeLog all log at info level; only their names differ.
     */
    @JvmStatic
    fun logInfo(message: String, tree: Timber.Tree) = tree.i(message)

    @JvmStatic
    fun info(message: String, tree: Timber.Tree) = tree.i(message)

    @JvmStatic
    fun writeLog(message: String, tree: Timber.Tree) = tree.i(message)

    @JvmStatic
    fun logDebug(message: String, tree: Timber.Tree) = tree.d(message)

    @JvmStatic
    fun logVerbose(message: String, tree: Timber.Tree) = tree.v(message)

    @JvmStatic
    fun logWarn(message: String, tree: Timber.Tree) = tree.w(message)

    /** Sends an analytics event; the middle argument is unused. */
    @JvmStatic
    fun logEvent(name: String, unused: Any?, params: Bundle) {
        Timber.tag("HakiEvent").i("$name $params")
        // While AppStatics.context is still null the event is only written to the log and never
        // sent.
        AppStatics.context?.let { FirebaseAnalytics.getInstance(it).logEvent(name, params) }
    }
}
