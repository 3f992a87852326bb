package app.fragment

import app.wallpaper.category.WallpaperListState
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.autochanger.AutoChangerFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Hands each list of downloaded wallpapers to the screen, which shows the list or its empty state. */
internal class WallpapersObserver(
    private val fragment: AutoChangerFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FlowCollector<List<Wallpaper>> {
    /**
     * Every emission, an empty list included, is wrapped and passed on. The continuation argument
     * is never kept.
     */
    override suspend fun emit(value: List<Wallpaper>) {
        fragment.onExtraSetup(WallpaperListState(value))
    }
}
