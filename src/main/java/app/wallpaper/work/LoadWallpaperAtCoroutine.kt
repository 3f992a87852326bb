/*
 * Looks up a wallpaper by index and fetches its primary and secondary URLs together, returning
 * quietly when no wallpaper is found.
 */
package app.wallpaper.work

import kotlinx.coroutines.coroutineScope

suspend fun loadWallpaperAtCoroutine(repository: DoubleWallpaperViewModel, index: Int) {
    if (repository.wallpapers.value.size <= index) return

    // getOrNull also returns null for negative indices, which the size check lets through.
    val wallpaper = repository.wallpapers.value.getOrNull(index) ?: return

    coroutineScope {
        awaitUrls(listOf(fetchUrl(repository, url = wallpaper.primaryUrl), fetchUrl(repository, url = wallpaper.secondaryUrl)))
    }
}
