package app.download

import app.media.codec.CodecUtils
import kotlinx.coroutines.channels.ProducerScope

/** Events of a batch download: overall progress in percent, every file done, or a failure. */
data class DownloadProgress(val progress: Int)

/**
 * Sent once after every file is done. It carries no data, so it is a single object.
 */
object DownloadComplete

/**
 * Carries only the failure's message text.
 */
data class DownloadError(val message: String)

/** Downloads every (url, file) pair into this flow's channel, sending the events above. */
suspend fun ProducerScope<Any>.batchDownloadTask(urlAndDestinationPair: List<Pair<String, String>>, repository: CodecUtils) =
    BatchDownloadTask(urlAndDestinationPair, repository, this)()
