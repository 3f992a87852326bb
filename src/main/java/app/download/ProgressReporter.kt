/*
 * Converts byte counts into progress: ProgressReporter passes a 0..1 fraction to a suspending
 * callback, and PercentProgressReporter passes a whole percent.
 */
package app.download

private class ProgressReporter(
    private val callback: suspend (Float) -> Unit
) {
    suspend operator fun invoke(current: Long, total: Long) {
        // A total of zero or less reports 0 instead of dividing; 512 of 2048 gives 0.25.
        val percent = if (total > 0) current.toFloat() / total else 0f
        callback(percent)
    }
}

// Báo tiến độ dạng phần trăm (0..100)
private class PercentProgressReporter(
    private val callback: (Int) -> Unit
) {
    suspend operator fun invoke(current: Long, total: Long) {
        // 50 of 200 gives 25.
        callback((current * 100f / total).toInt())
    }
}
