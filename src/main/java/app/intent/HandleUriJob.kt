/*
 * Suspending helper that passes a URI to the AppState's wallpaper repository for registration.
 */
package app.intent

import android.net.Uri

suspend fun handleUri(repository: AppState, uri: Uri) {
    repository.wallpaperRepository.registerUri(uri)
}
