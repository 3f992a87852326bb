package app.wallpaper.listeners

import kotlinx.coroutines.Job

/**
 * Cancels [job] (a detach hook). The kind is the merged-lambda index and is unused.
 */
class JobCallbacks(private val job: Job, private val kind: Int) : () -> Unit {
    override fun invoke() {
        job.cancel()
    }
}
