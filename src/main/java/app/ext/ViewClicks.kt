package app.ext

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, leaving out clicks that come within 500 ms of the last one run. */
fun View.setOnSingleClickListener(action: () -> Any?) {
    // Each listener has its own timestamp, so every view gets its own 500 ms window.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // A value of 0 means nothing has run yet, so the first click always passes.
        if (lastClick == 0L || now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}
