package adparams

import app.params.EventParams
import com.wp3.features.wallpaper.Wallpaper

/** Event parameters of an ad shown for one wallpaper: the wallpaper and its category. */
object AdParams {
    /**
     * A wallpaper with no category passes null to put, with no fallback value.
     */
    @JvmStatic
    fun forWallpaper(wallpaper: Wallpaper): (EventParams) -> Unit = {
        it.put("wallpaper_id", wallpaper.id.toString())
        it.put("category", wallpaper.category?.name)
    }
}
