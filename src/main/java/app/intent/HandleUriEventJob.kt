/*
 * Suspending helper that forwards a URI and its optional input event to the AppState's wallpaper
 * repository.
 */
package app.intent

import android.net.Uri
import android.view.InputEvent

suspend fun handleUriEvent(repository: AppState, uri: Uri, event: InputEvent?) {
    repository.wallpaperRepository.registerEvent(uri, event)
}
