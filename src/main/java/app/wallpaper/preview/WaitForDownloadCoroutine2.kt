package app.wallpaper.preview

import com.wp3.features.wallpaper.Wallpaper

suspend fun waitForDownloadCoroutine2(wallpaper: Wallpaper) {
    // Returns once the local file reports downloaded; checks every 500 ms. Each check suspends,
    // so the caller's timeout can end the wait when the download fails.
    while (!wallpaper.isDownloaded()) {
        delayCoroutine2()
    }
}
