/*
 * Wraps the generated binding's static bind call as a function object, so WallpaperViewItem can
 * use it as its bindMethod.
 */
package com.wp3.features.wallpaper

import android.view.View
import com.wp3.databinding.ViewItemWallpaperBinding

internal object WallpaperViewItemBinder : (View) -> ViewItemWallpaperBinding {
    override operator fun invoke(view: View): ViewItemWallpaperBinding = ViewItemWallpaperBinding.bind(view)
}
