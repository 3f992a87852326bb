/*
 * A static entry point that hands an asset view to AdPresenter for restyling.
 */
package com.android.haki.ads.base

import android.view.View
import presenter.AdPresenter

/** Re-applies native styles to an asset view. */
object ViewRefresher {
    @JvmStatic
    fun refreshView(view: View) = AdPresenter.applyNativeStyle(view)
}
