package app.wallpaper.work

import com.wp3.features.wallpaper.Wallpaper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** Starts loading one image of a double wallpaper into Glide's cache. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.fetchUrl(repository: DoubleWallpaperViewModel, url: String?): Job =
    launch(Dispatchers.IO, block = PreloadLauncher(repository, url, null) as suspend CoroutineScope.() -> Unit)

/** Waits for the given image loads. */
suspend fun awaitUrls(jobs: List<Job>) = jobs.joinAll()

/** Loads both images of the first wallpaper before the list is shown, then resumes [continuation]. */
suspend fun awaitWallpapers(repository: DoubleWallpaperViewModel, wallpapers: List<Wallpaper>, continuation: CancellableContinuation<Unit>) {
    val first = wallpapers.first()
    coroutineScope {
        awaitUrls(listOf(fetchUrl(repository, first.primaryUrl), fetchUrl(repository, first.secondaryUrl)))
    }
    continuation.resume(Unit)
}

/** The wallpaper the screen was opened with comes first; the others keep their order. */
fun wallpaperComparator(repository: DoubleWallpaperViewModel): Comparator<Wallpaper> =
    compareByDescending { it.id == repository.currentWallpaper?.id }
