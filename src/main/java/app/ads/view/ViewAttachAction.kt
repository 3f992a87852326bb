package app.ads.view

import android.view.View
import timber.log.Timber

/**
 * The work done for an ad view attached under Jetpack Compose (haki_jetpack_compose_enabled):
 * the app has no Compose host, so it only logs the view.
 */
class ViewAttachAction(view: View) {
    init {
        // All work happens in the constructor; creating the object is the action.
        Timber.tag("HakiAdSession").v("ad view attached under Compose: $view")
    }
}
