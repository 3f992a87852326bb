package zoom

import androidx.core.view.isVisible
import app.wallpaper.LiveWallpaperPreview
import app.wallpaper.work.AlphaResetListener
import com.wp3.databinding.FragmentZoomWallpaperBinding

/**
 * The lock screen preview's swipe up (kind 0): the lock screen slides up and fades out, then is
 * put back hidden for the next time, and the zoom screen returns to the wallpaper alone.
 */
class PostRunnable(
    private val kind: Int,
    private val preview: LiveWallpaperPreview,
    private val binding: FragmentZoomWallpaperBinding,
) : Runnable {
    override fun run() {
        // Set before the animation starts.
        preview.hasAnimated = true
        val lock = binding.clLockScreen
        // Example: a 600 px lock screen ends 600 px above its start, fully transparent, after 500
        // ms.
        lock.animate()
            .translationY(-lock.height.toFloat())
            .alpha(0f)
            .setDuration(500)
            .setListener(AlphaResetListener(preview, 2))
            .withEndAction {
                // Hidden first, so putting back the position and alpha is never seen.
                lock.isVisible = false
                lock.translationY = 0f
                lock.alpha = 1f
            }
            .start()
    }
}
