package app.ads.show

import app.ads.tracking.AdDecorator
import app.wallpaper.listeners.AdSession
import timber.log.Timber

/**
 * The end of a tracked ad: the caller's callback first, then an "hk_ad_error" event when the
 * session ended with an error. The kind is the merged-lambda index and is unused.
 */
class CompletionCallback(
    private val kind: Int,
    private val onCompleted: (AdSession) -> Unit,
    private val decorator: AdDecorator,
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        // The caller runs first, so an exception there skips the error report.
        onCompleted(session)
        val error = session.error
        if (error != null) {
            // This is sent once per failed session, after the caller's callback.
            AdDecorator.reportEvent(decorator, "hk_ad_error")
            Timber.tag("HakiAd").e(error)
        }
    }
}
