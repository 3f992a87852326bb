package app.params

import android.os.Bundle

/**
 * Builds the Bundle of an analytics event.
 */
class EventParams {
    val bundle = Bundle()

    fun put(key: String, value: String?) {
        bundle.putString(key, value)
    }

    /**
     * Alias of put. Both write the same key, so the later call wins.
     */
    fun add(key: String, value: String?) = put(key, value)
}
