package presenter

import android.app.Activity
import android.view.View
import app.wallpaper.listeners.Ad
import app.wallpaper.listeners.AdLoadListener
import app.wallpaper.listeners.AdRequestConfig
import app.wallpaper.listeners.AdSession
import com.android.haki.ads.base.HakiAdView

/**
 * Runs an ad for a view: loads it on [activity] with [request], with no listener of its own.
 */
object AdPresenter {
    @JvmStatic
    fun present(ad: Ad, activity: Activity, request: AdRequestConfig, onCompleted: (AdSession) -> Unit) {
        // An empty listener, so only onCompleted learns the outcome.
        ad.load(activity, request, object : AdLoadListener {}, onCompleted)
    }

    /** Re-applies the enclosing HakiAdView's native styles to its views. */
    @JvmStatic
    fun applyNativeStyle(view: View) {
        // Walks up to the nearest HakiAdView ancestor; nothing happens when there is none.
        var parent = view.parent
        while (parent != null && parent !is HakiAdView) parent = parent.parent
        (parent as? HakiAdView)?.applyNativeStyles()
    }
}
