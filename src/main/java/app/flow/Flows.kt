package app.flow

import kotlinx.coroutines.flow.Flow

/** Collects [flow], handing each value to [action]. */
suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    // Suspends until the flow completes. An exception thrown by action ends the collection.
    flow.collect { action(it) }
}
