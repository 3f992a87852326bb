/*
 * Wraps LayoutItemDoubleWallpaperBinding.inflate as a function object, for callers expecting a
 * (LayoutInflater, ViewGroup?, Boolean) binding factory.
 */
package app.wallpaper.work

import android.view.LayoutInflater
import android.view.ViewGroup
import com.wp3.databinding.LayoutItemDoubleWallpaperBinding

object DoubleWallpaperItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutItemDoubleWallpaperBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): LayoutItemDoubleWallpaperBinding {
        // p3 is the attach-to-parent flag, forwarded unchanged.
        return LayoutItemDoubleWallpaperBinding.inflate(p1, p2, p3)
    }
}
