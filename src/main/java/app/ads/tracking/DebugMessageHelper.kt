/*
 * Puts a small white-on-dark text label in the top-start corner of an ad view, and also logs the
 * same message through the decorator's log.
 */
package app.ads.tracking

import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.wallpaper.listeners.VisibleAdView

/**
 * The debug label over an ad view: placement and result, shown in debug mode.
 */
object DebugMessageHelper {
    @JvmStatic
    fun show(view: VisibleAdView, message: String, interceptor: AdDecoratorFifth) {
        // The label is found by its tag, so repeated calls update one label instead of adding
        // another.
        val label = view.findViewWithTag<TextView>(TAG) ?: TextView(view.context).apply {
            tag = TAG
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(160, 0, 0, 0))
            textSize = 10f
        }
        label.text = message
        // Layout params are set only when the label is first added, so later calls change just the
        // text.
        if (label.parent == null) {
            view.addView(label)
            label.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START
            )
        }
        interceptor.log.d(message)
    }

    private const val TAG = "haki_debug_label"
}
