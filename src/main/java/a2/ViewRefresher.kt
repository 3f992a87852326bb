package a2

import android.view.View
import presenter.AdPresenter

/** Re-applies native styles to an asset view (name as R8 left it). */
object ViewRefresher {
    /**
     * JvmStatic lets Java call ViewRefresher.refreshView directly, without going through INSTANCE.
     */
    @JvmStatic
    fun refreshView(view: View) = AdPresenter.applyNativeStyle(view)
}
