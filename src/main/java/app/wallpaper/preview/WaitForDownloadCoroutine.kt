package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.CoroutineScope

class WaitForDownloadCoroutine(private val wallpaper: Wallpaper) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Suspends in 500 ms steps until the wallpaper file is present.
        while (!wallpaper.isDownloaded()) {
            DelayCoroutine()(scope)
        }
        // Reached only after the loop sees the wallpaper downloaded, so the result reflects a
        // completed download.
        return wallpaper.isDownloaded()
    }
}
