/*
 * One function object serves both discover-row click handlers, chosen by kind when it is built.
 * Each call navigates from the fragment and then marks the fragment as having a pending
 * navigation.
 */
package app.introduce

import android.os.Bundle
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.introduce_wallpaper.IntroduceWallpaperFragment
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.wp3.R

/**
 * The discover rows' clicks (WallpaperActionHandler 16 and 17 written here): kind 0 opens a
 * wallpaper's preview, kind 1 a category's screen. Either way the screen goes home when it is back.
 */
class IntroduceCallback(private val fragment: IntroduceWallpaperFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Every kind other than 0 takes the category branch. The value must match the kind, or the
        // cast throws ClassCastException.
        when (kind) {
            0 -> {
                val wallpaper = value as Wallpaper
                fragment.getNavigator()?.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper), null)
            }
            else -> fragment.getNavigator()?.navigate(R.id.categoryWallpaperFragment, Bundle().apply { putSerializable("category", value as Category) }, null)
        }
        // Set even when there is no nav controller and nothing opened.
        fragment.pendingNavigation = true
    }
}
