package downloads

import io.ktor.client.content.ProgressListener

/**
 * The R8-merged download-progress lambdas of CodecUtils' downloads: kind 0 hands a percent (0..100) to an
 * (Int) -> Unit listener, kind 1 a fraction (0..1) to a suspend (Float) -> Unit callback.
 */
class ProgressForwarder(private val kind: Int, private val target: Any) : ProgressListener {

    @Suppress("UNCHECKED_CAST")
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // An unknown length counts as 0, so kind 0 reports nothing and kind 1 reports 0f. Example:
        // 35,000 of 70,000 bytes gives 50 or 0.5.
        val total = contentLength ?: 0L
        if (kind == 0) {
            // No percent can be told while the size is unknown.
            if (total > 0) (target as (Int) -> Unit)((bytesSentTotal * 100f / total).toInt())
        } else {
            (target as suspend (Float) -> Unit)(if (total > 0) bytesSentTotal.toFloat() / total else 0f)
        }
    }
}
