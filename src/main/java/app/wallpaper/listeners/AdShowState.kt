package app.wallpaper.listeners

import android.app.Dialog
import timber.log.Timber
import kotlin.time.TimeSource

/**
 * The loading dialog of a full-screen show in progress, and when the show started.
 */
class AdShowState {
    var dialog: Dialog? = null
    var timestampNanos: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()

    /** Closes the loading dialog, so the next show may start. */
    fun reset() {
        runFaulty { dialog?.dismiss() }
        dialog = null
    }

    /** Runs [block]; a failure is logged, not thrown. */
    fun runFaulty(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            Timber.e(t, "runFaulty")
        }
    }
}

/** Load limits of a full-screen pool: attempts and delay. */
data class LoadSpec(val attempts: Int, val delay: Int)
