package app.fragment

import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.autochanger.AutoChangerFragment

/** A tile's action on the auto changer (kind 0): the wallpaper is picked or unpicked. */
internal class AutoChangerWallpaperAction(
    private val fragment: AutoChangerFragment,
    private val kind: Int,
) : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) {
        // kind is not read. Every call goes to onWallpaperSelected, whether the wallpaper is being
        // picked or unpicked.
        fragment.onWallpaperSelected(fragment, wallpaper)
    }
}
