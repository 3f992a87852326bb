package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun waitForDownloadCoroutine2(wallpaper: Wallpaper) {
    // Resumes exactly once, after the local file reports downloaded; checks every 500 ms.
    suspendCancellableCoroutine<Unit> { continuation ->
        // Polls the local file until the download has finished
        while (!wallpaper.isDownloaded()) {
            runBlocking {
                delayCoroutine2()
            }
        }
        continuation.resume(Unit)
    }
}
