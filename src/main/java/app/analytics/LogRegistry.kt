package app.analytics

import android.os.Bundle

/**
 * The app's analytics event bus: events go to Firebase Analytics (through HakiLog); error
 * listeners hear faults reported with onError.
 */
object LogRegistry {
    /** Modules told of faults. */
    val listeners = mutableListOf<ErrorSubscriber>()

    /** Sends [name] with [params]; the middle argument is unused. */
    @JvmStatic
    fun report(name: String, unused: Any?, params: Bundle) = HakiLog.logEvent(name, null, params)

    /**
     * Same as report; the middle argument is ignored here too.
     */
    @JvmStatic
    fun logEvent(name: String, unused: Any?, params: Bundle) = report(name, unused, params)

    /** Sends [name] with no params; the last two arguments are unused. */
    @JvmStatic
    fun record(name: String, unused: Any?, mask: Int) = report(name, null, Bundle())

    /** Sends the screen [segment] event with the placement id. */
    @JvmStatic
    fun reportPlacement(segment: String, placementId: String, mask: Int) =
        report(segment, null, Bundle().apply { putString("page_location", placementId) })

    /** Sends the screen event [name]; the last two arguments are unused. */
    @JvmStatic
    fun logScreen(name: String, unused: Any?, mask: Int) = record(name, null, mask)

    /** Tells the error listeners of [error]. */
    @JvmStatic
    fun report(error: Throwable) = listeners.forEach { it.onError(error.message ?: error.toString(), error, Bundle()) }

    /** [message] followed by the bundle's entries, for a log line. */
    @JvmStatic
    fun formatReport(bundle: Bundle, message: String): String =
        message + bundle.keySet().joinToString(prefix = " {", postfix = "}") { "$it=${bundle.get(it)}" }

    /** Adds a module (ObserverDispatcher) to the fault listeners; it hears them as onLogged. */
    @JvmStatic
    fun addSubscriber(subscriber: app.observers.ErrorListener) {
        // Each call adds a new wrapper. A subscriber added twice hears each fault twice, and the
        // wrapper cannot be found by that subscriber.
        listeners.add(ErrorSubscriber { message, throwable, bundle -> subscriber.onLogged(message, throwable, bundle) })
    }

    /** Hears faults reported by the ad layer. */
    fun interface ErrorSubscriber {
        fun onError(message: String, throwable: Throwable, bundle: Bundle)
    }
}
