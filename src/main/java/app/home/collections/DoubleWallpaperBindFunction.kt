/*
 * Exposes the double-wallpaper binding's bind call as a reusable function object from view to
 * binding.
 */
package app.home.collections

import android.view.View
import com.wp3.databinding.ViewItemDoubleWallpaperBinding

object DoubleWallpaperBindFunction : (View) -> ViewItemDoubleWallpaperBinding {
    override fun invoke(view: View): ViewItemDoubleWallpaperBinding {
        return ViewItemDoubleWallpaperBinding.bind(view)
    }
}
