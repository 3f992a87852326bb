/*
 * Downloads the wallpaper's media as a bitmap and sets it through WallpaperManager for the screens
 * in which.
 */
package app.wallpaper.preview

import com.bumptech.glide.Glide
import com.wp3.features.wallpaper.Wallpaper

suspend fun loadBitmap(
    viewModel: WallpaperViewModel,
    wallpaper: Wallpaper,
    which: Int
) {
    try {
        // submit().get() blocks until decoding ends, so callers must run this off the main thread.
        val bubbleResult = Glide.with(viewModel.context)
            .asBitmap()
            .load(wallpaper.getMediaLink())
            .submit()
            .get()
        viewModel.wallpaperEngine.setBitmap(
            bubbleResult,
            null,
            true,
            which
        )
    }
    catch (e: Exception) {
        e.printStackTrace()
    }
}
