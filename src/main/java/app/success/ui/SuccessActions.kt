/*
 * Runs as the callback of the success screen's ad click. It never reads the AdSession; it takes
 * the wallpaper from the fragment's arguments and navigates.
 */
package app.success.ui

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.wallpaper.listeners.AdSession
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.success.SuccessFragment
import com.wp3.R

/**
 * The success screen's step after the "see all" interstitial (kind 1, the one the app runs): the
 * applied wallpaper's category list, whose other wallpapers the screen shows, in the success
 * screen's place.
 */
class SuccessActions(private val fragment: SuccessFragment, val kind: Int) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        // Nothing happens when the arguments lack KEY_WALLPAPER or the wallpaper has no category.
        val category = (fragment.arguments?.getSerializable("KEY_WALLPAPER") as Wallpaper?)?.category ?: return
        fragment.getNavigator()?.navigate(
            R.id.categoryWallpaperFragment, bundleOf("category" to category),
            NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.successFragment, true).build()
        )
    }
}
