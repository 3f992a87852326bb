package analytics

import app.params.EventParams
import app.wallpaper.listeners.CallbackDispatcher
import com.wp3.features.wallpaper.Wallpaper

/** Event parameters the screens attach to their click events. */
object AnalyticsParams {
    /** The parameters naming [wallpaper] (its id, image and category). */
    @JvmStatic
    fun wallpaperParams(wallpaper: Wallpaper): (EventParams) -> Unit = { CallbackDispatcher(wallpaper, 14)(it) }
}
