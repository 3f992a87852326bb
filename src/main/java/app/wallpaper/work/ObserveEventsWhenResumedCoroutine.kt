/*
 * While the fragment is RESUMED, runs RefreshDoubleWallpaperCoroutine in the lifecycle-scoped
 * coroutine, cancelling it on pause and starting it fresh on every resume.
 */
package app.wallpaper.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import kotlinx.coroutines.CoroutineScope

suspend fun observeEventsWhenResumedCoroutine(fragment: DoubleWallpaperFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        @Suppress("UNCHECKED_CAST") (RefreshDoubleWallpaperCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
