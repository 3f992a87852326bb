package app.settings.items

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The debug panel's GAID row lookup: AdvertisingIdFetcher runs off the main thread (it blocks), then
 * its answer (the id, or "Not available: ...") replaces the row's "Loading..." on the main thread.
 */
object LoadGaidTask {
    /**
     * The scope is not tied to any lifecycle. Cancelling the returned Job is the only way to stop
     * the lookup.
     */
    @JvmStatic
    fun launch(item: TextFieldItem, context: Context): Job = CoroutineScope(Dispatchers.Main).launch {
        @Suppress("UNCHECKED_CAST")
        val gaid = withContext(Dispatchers.IO, AdvertisingIdFetcher(context, null) as suspend CoroutineScope.() -> Any?) as String
        // This runs back on Main, so the view can be updated from here on.
        item.value = gaid
        item.hint = gaid
        // input may be null. value and hint are set either way.
        item.input?.setText(gaid)
    }
}
