/*
 * Downloads a list of (url, path) pairs concurrently and reports into a shared ProducerScope. Each
 * pair gets its own FileDownloadTask running in that scope. All tasks share one HttpClient, one
 * progress list and one Mutex, so their progress updates merge into a single overall percentage.
 * DownloadComplete is sent once every download has finished, or right away when every target file
 * already exists.
 */
package app.download

import app.media.codec.CodecUtils as FileDownloader
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

internal class BatchDownloadTask(
    private val items: List<Pair<String, String>>,
    private val downloader: FileDownloader,
    private val scope: ProducerScope<Any>
) {
    suspend operator fun invoke() {
        // The shortcut applies only when every path exists; if even one is missing, all items are
        // downloaded again, including files already on disk.
        if (items.all { File(it.second).exists() }) {
            scope.send(DownloadComplete)
            return
        }
        val total = items.size
        // One slot per item, indexed by the item's position, so each task writes only its own
        // slot.
        val progressList = MutableList(total) { 0f }
        val client = HttpClient(OkHttp)
        val mutex = Mutex()
        try {
            val downloads = items.mapIndexed { index, (url, path) ->
                scope.async {
                    FileDownloadTask(
                        downloader,
                        client,
                        url,
                        path,
                        index,
                        total,
                        scope,
                        progressList,
                        mutex
                    )()
                }
            }
            // If any download throws, awaitAll rethrows and DownloadComplete is not sent.
            downloads.awaitAll()
            scope.send(DownloadComplete)
        } catch (e: Exception) {
            // bỏ qua: lỗi của từng file đã được gửi qua scope
        } finally {
            // Runs on success, failure or cancellation, so the shared client is released once no
            // task still uses it.
            client.close()
        }
    }
}
