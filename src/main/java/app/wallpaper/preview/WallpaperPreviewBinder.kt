/*
 * Wraps the generated binding's bind call as a function object, turning a preview item view into
 * its binding.
 */
package app.wallpaper.preview

import android.view.View
import com.wp3.databinding.ViewItemWallpaperPreviewBinding

object WallpaperPreviewBinder : (View) -> ViewItemWallpaperPreviewBinding {
    override fun invoke(p1: View): ViewItemWallpaperPreviewBinding {
        return ViewItemWallpaperPreviewBinding.bind(p1)
    }
}
