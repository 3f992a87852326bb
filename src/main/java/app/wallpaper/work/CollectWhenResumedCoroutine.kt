/*
 * Binds the selected wallpaper only while the fragment is RESUMED: repeatOnLifecycle cancels the
 * collector on pause, restarts it on each resume, and returns once destroyed.
 */
package app.wallpaper.work

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.databinding.FragmentDoubleWallpaperBinding
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment

suspend fun collectWhenResumedCoroutine(
    fragment: DoubleWallpaperFragment,
    binding: FragmentDoubleWallpaperBinding
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        bindWallpaperStateCoroutine(fragment, binding)
    }
}
