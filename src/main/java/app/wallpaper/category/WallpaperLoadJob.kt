package app.wallpaper.category

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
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
    wallpapers.value = fetchWallpapers()
    onLoadFinished()
}
