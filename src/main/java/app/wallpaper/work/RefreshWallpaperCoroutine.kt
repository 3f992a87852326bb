package app.wallpaper.work

import androidx.lifecycle.viewModelScope
import com.wp3.features.wallpaper.Wallpaper
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend fun CoroutineScope.refreshWallpaperCoroutine(repository: DoubleWallpaperViewModel, wallpaper: Wallpaper, force: Boolean) {
    // Posts counter values 0, 2 … 98, one every 40 ms, about two seconds in total.
    CoroutineLauncher.launch {
        for (i in 0..49) {
            delay(40L)
            repository.events.post(CounterValue(2 * i))
        }
    }
    // Null after 3000 ms means the file never appeared; that path posts the refreshing and failure
    // events.
    if (withTimeoutOrNull(3000L) {
        suspendCancellableCoroutine { cont ->
            // Waits until the wallpaper file is on disk, checking every 500 ms
            while (!wallpaper.isDownloaded()) {
                CoroutineLauncher.launch {
                    delay(500L)
                }
            }
            // Resumes only while this scope's job is still active or has no job.
            if (this@refreshWallpaperCoroutine.coroutineContext[Job]?.isActive != false) {
                cont.resume(Unit)
            }
        }
    } != null) {
        // Saving runs in the view model's scope, so the cancel below does not stop it.
        repository.viewModelScope.launch {
            saveRefreshedWallpaper(repository, wallpaper, force)
        }
    } else {
        repository.events.post(RefreshingEvent)
        repository.events.post(RefreshFailedEvent())
    }
    // Cancels this scope when either path is done.
    cancel()
}
