/*
 * Merges one file's progress into an overall batch percentage, holding the shared mutex so
 * concurrent downloads don't interleave their updates.
 */
package app.download

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ProgressAggregator(
    private val progressList: MutableList<Float>,
    private val index: Int,
    private val total: Int,
    private val scope: ProducerScope<Any>,
    private val mutex: Mutex
) {
    suspend operator fun invoke(fileProgress: Float) {
        mutex.withLock {
            progressList[index] = fileProgress.coerceIn(0f, 1f)
            // Example: with total 4 and slots 1, 0.5, 0 and 0, the result is 1.5 / 4 = 0.375,
            // which is sent as 37.
            val overall = progressList.sum() / total
            scope.send(DownloadProgress((overall * 100).toInt()))
        }
    }
}
