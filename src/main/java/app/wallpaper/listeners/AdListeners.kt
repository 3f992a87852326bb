package app.wallpaper.listeners

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Adds [listener] to the visitors of a session's root listener, so it hears the events after the
 * load.
 */
fun attachListener(root: AdLoadListener?, listener: AdLoadListener) {
    if (root is AdLoadCallback) {
        root.visitors = root.visitors + listener
    }
}

/**
 * The listener of a full-screen ad on screen: [listener], the one-at-a-time lock (taken when the
 * ad shows, released when it is dismissed) and [onDone] once the ad is over: dismissed (then
 * marked shown) or failed to show.
 */
fun mergeListeners(listener: AdLoadListener, onDone: () -> Unit): AdLoadListener = object : AdLoadListener {
    override fun onAdOpened(session: AdSession) = listener.onAdOpened(session)
    override fun onAdShowed(session: AdSession) {
        FullscreenAdBase.isShowing.set(true)
        listener.onAdShowed(session)
    }
    override fun onAdShowFailed(session: AdSession) {
        listener.onAdShowFailed(session)
        onDone()
    }
    override fun onAdDismissed(session: AdSession) {
        FullscreenAdBase.isShowing.unlock()
        session.isShown = true
        listener.onAdDismissed(session)
        onDone()
    }
    override fun onAdClicked(session: AdSession) = listener.onAdClicked(session)
    override fun onAdRewarded(session: AdSession) = listener.onAdRewarded(session)
    override fun onAdPaid(session: AdSession) = listener.onAdPaid(session)
}

/**
 * This listener and [extra] together; [onStatus] hears the status each event stands for.
 */
fun AdLoadListener.wrap(extra: AdLoadListener? = null, onStatus: (AdStatus) -> Unit): AdLoadListener {
    val first = this
    val all = listOfNotNull(first, extra)
    return object : AdLoadListener {
        override fun onAdOpened(session: AdSession) {
            all.forEach { it.onAdOpened(session) }
            onStatus(session.state ?: if (session.isLoaded) AdStatus.LOADED else AdStatus.NETWORK_LOAD_FAILED)
        }
        override fun onAdShowed(session: AdSession) {
            all.forEach { it.onAdShowed(session) }
            onStatus(AdStatus.SHOWN)
        }
        override fun onAdShowFailed(session: AdSession) {
            all.forEach { it.onAdShowFailed(session) }
            onStatus(AdStatus.SHOW_FAILED)
        }
        override fun onAdDismissed(session: AdSession) = all.forEach { it.onAdDismissed(session) }
        override fun onAdClicked(session: AdSession) = all.forEach { it.onAdClicked(session) }
        override fun onAdRewarded(session: AdSession) = all.forEach { it.onAdRewarded(session) }
        override fun onAdPaid(session: AdSession) = all.forEach { it.onAdPaid(session) }
    }
}

/** A session of [ad] that ended before loading, with [status]. */
fun withState(ad: Ad?, request: AdRequestConfig?, status: AdStatus): AdSession =
    AdSession(ad).apply {
        this.request = request
        state = status
    }

/** The activity this context belongs to, if any. */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** False once the activity is finishing or destroyed. */
fun Activity.isAlive(): Boolean = !isFinishing && !isDestroyed
