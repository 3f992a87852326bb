/*
 * Downloads one url to fileName through the downloader and passes each progress value to a
 * ProgressAggregator tied to this item's index. When the download throws, it sends DownloadError
 * with the message and then cancels the whole producer scope, which stops the sibling downloads
 * that share it.
 */
package app.download

import app.media.codec.CodecUtils as FileDownloader
import io.ktor.client.HttpClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex

internal class FileDownloadTask(
    private val downloader: FileDownloader,
    private val client: HttpClient,
    private val url: String,
    private val fileName: String,
    private val index: Int,
    private val total: Int,
    private val scope: ProducerScope<Any>,
    private val progressList: MutableList<Float>,
    private val mutex: Mutex // để aggregate progress
) {
    suspend operator fun invoke() {
        try {
            val aggregator = ProgressAggregator(progressList, index, total, scope, mutex)
            downloader.download(client, url, fileName) { progress -> aggregator(progress) }
        } catch (e: Exception) {
            // An exception without a message is reported as "Unknown error".
            val errorMsg = e.message ?: "Unknown error"
            // The error is sent before the scope is cancelled, so it goes out while the channel is
            // still open.
            scope.send(DownloadError(errorMsg))
            // The original exception is kept as the cause of the cancellation.
            val cancellation = CancellationException("Download failed").apply { initCause(e) }
            scope.cancel(cancellation)
        }
    }
}
