package app.wallpaper.category

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun BaseViewModel.loadWallpapers() {
    awaitConnection()
    // Suspends until the connectivity wait launched in viewModelScope resumes it; fetching starts
    // only after that.
    suspendCancellableCoroutine<Unit> { continuation ->
        viewModelScope.launch {
            waitForConnectivity()
            continuation.resume(Unit)
        }
    }
    val loaded = fetchWallpapers()
    // A load that a newer refresh cancelled stops here (the DAO turns its cancellation into a list).
    currentCoroutineContext().ensureActive()
    wallpapers.value = loaded
    onLoadFinished()
}
