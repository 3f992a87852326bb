package analytics

import app.params.EventParams
import com.wp3.features.wallpaper.Wallpaper

/** Event parameters the screens attach to their click events. */
object AnalyticsParams {
    /** The parameters naming [wallpaper] (its id, image and category). */
    @JvmStatic
    fun wallpaperParams(wallpaper: Wallpaper): (EventParams) -> Unit = { params ->
        params.put("custom_type", "ImageClick")
        params.put("custom_value_01", wallpaper.id.toString())
        params.put("custom_value_02", wallpaper.primaryUrl ?: "Empty")
        params.put("custom_value_03", wallpaper.category?.name ?: "Empty")
    }
}
