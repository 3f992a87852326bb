package intro

import app.wallpaper.listeners.AdSession
import com.wp3.screens.introduce_wallpaper.IntroduceWallpaperFragment

/** The discover screen's step after its Home click's ad: kind 2 (the only one used) goes home. */
class IntroduceActions(private val fragment: IntroduceWallpaperFragment, private val kind: Int) : (AdSession) -> Unit {
    /**
     * The session is unused; navigation happens however the ad ended.
     */
    override fun invoke(session: AdSession) {
        fragment.navigateToDiscover()
    }
}
