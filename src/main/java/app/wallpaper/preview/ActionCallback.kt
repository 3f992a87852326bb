/*
 * Adapts three preview and search actions to one single-argument function. The constructor chosen
 * fixes an integer kind and decides which object goes into owner and which into subject, and
 * invoke casts them back by that kind. Kind 0 applies a wallpaper already on disk or else
 * downloads it in 4K. Kind 1 passes a DownloadCallback, built from the chosen quality, to an
 * interstitial ad request. Kind 2 rewrites the selected flag of one tag in a search screen's
 * state.
 */
package app.wallpaper.preview

import app.wallpaper.ads.AppContextHolder
import app.search.SearchState
import app.wallpaper.search.TagItem
import com.android.haki.ads.base.AdType
import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import com.wp3.screens.search.SearchFragment

internal class ActionCallback private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val subject: Any?,
    private val enabled: Boolean,
) : (Any?) -> Unit {
    /**
     * This constructor takes the same parameter types as the wallpaper-first one, in the other
     * order. Putting the controller first gives kind 1, the download path.
     */
    constructor(controller: WallpaperController, wallpaper: Wallpaper, enabled: Boolean) :
        this(1, controller, wallpaper, enabled)

    constructor(tag: Tag, fragment: SearchFragment, enabled: Boolean) : this(2, tag, fragment, enabled)

    constructor(wallpaper: Wallpaper, controller: WallpaperController, enabled: Boolean) :
        this(0, controller, wallpaper, enabled)

    override fun invoke(p1: Any?): Unit {
        // 0: apply or download the chosen type, 1: download after an ad, else: toggle a search tag
        when (kind) {
            // p1 must be a WallpaperType here, and any other value fails the cast. enabled is
            // passed on unchanged to both apply and download.
            0 -> {
                val wallpaper = subject as Wallpaper
                val controller = owner as WallpaperController
                val type = p1 as WallpaperType
                if (wallpaper.isDownloaded()) {
                    controller.applyWallpaper(type, enabled, wallpaper)
                } else {
                    controller.downloadWallpaper(type, wallpaper, DownloadQuality._4K, enabled)
                }
            }
            1 -> {
                val controller = owner as WallpaperController
                val wallpaper = subject as Wallpaper
                val quality = p1 as DownloadQuality
                AppContextHolder.showAd(
                    "scPreview_Download_CLICK",
                    AdType.INTERSTITIAL,
                    DownloadCallback(
                        controller = controller,
                        wallpaper = wallpaper,
                        quality = quality,
                        showInterstitial = enabled,
                    ),
                    4,
                )
            }
            else -> {
                val fragment = subject as SearchFragment
                val tag = owner as Tag
                val state = fragment.viewModel.state
                val value = state.value as SearchState
                val items = (state.value as SearchState).tags
                val list = ArrayList<TagItem>(items.size)
                // Builds a new list in the same order. Only items whose tag equals the given one
                // are copied, with selected set to !enabled, so enabled = true leaves that tag
                // unselected.
                for (item in items) {
                    var u = item
                    if (item.tag == tag) {
                        u = item.copy(selected = !enabled)
                    }
                    list.add(u)
                }
                state.value = value.copy(tags = list)
            }
        }
        return Unit
    }
}
