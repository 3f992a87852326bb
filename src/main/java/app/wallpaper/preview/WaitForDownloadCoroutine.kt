package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class WaitForDownloadCoroutine(private val wallpaper: Wallpaper) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { continuation ->
            // Blocks in 500 ms steps until the wallpaper file is present.
            while (!wallpaper.isDownloaded()) {
                runBlocking(block = DelayCoroutine())
            }
            // Reached only after the loop sees the wallpaper downloaded, so the result reflects a
            // completed download.
            continuation.resume(wallpaper.isDownloaded())
        }
    }
}
