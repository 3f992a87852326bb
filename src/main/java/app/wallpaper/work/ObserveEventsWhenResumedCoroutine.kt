package app.wallpaper.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment

suspend fun observeEventsWhenResumedCoroutine(fragment: DoubleWallpaperFragment) {
    // Refresh restarts on every resume and is cancelled when the fragment leaves RESUMED.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        refreshDoubleWallpaperCoroutine(fragment)
    }
}
