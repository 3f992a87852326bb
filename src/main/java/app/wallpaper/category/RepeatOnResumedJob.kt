/*
 * Runs RefreshContinuation whenever the fragment reaches RESUMED; repeatOnLifecycle cancels it on
 * leaving that state.
 */
package app.wallpaper.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseBindingFragment<*, *>.repeatOnResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, RefreshContinuation(this, null) as suspend CoroutineScope.() -> Unit)
}
