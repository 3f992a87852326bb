package app.wallpaper.listeners

import android.content.Context
import app.ads.tracking.AdDecoratorFifth

/**
 * The end of an ad in debug mode: the caller's callback, then the placement and result written
 * over the ad view.
 */
class DebugCallback(
    private val context: Context?,
    private val onCompleted: (AdSession) -> Unit,
    private val interceptor: AdDecoratorFifth,
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        onCompleted(session)
        interceptor.postDebugMessage(
            session.view,
            "${interceptor.placement.id} ${session.ad?.type()} ${session.state ?: if (session.isLoaded) AdStatus.LOADED else null}"
        )
    }
}
