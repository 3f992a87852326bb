package app.util

import android.content.res.Resources
import android.view.View

/** Pixels of [dp] density-independent pixels on this screen. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Runs [action] on each click of [view]. */
fun setClickAction(view: View, action: () -> Any?) {
    view.setOnClickListener { action() }
}
