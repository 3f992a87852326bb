/*
 * Suspending loop that pushes 0, 1, 2 and so on into the dialog's progress every 500 ms, on the
 * main thread. It ends only when the calling coroutine is cancelled.
 */
package app.dialog

import com.wp3.databinding.DialogDownloadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runProgressSheet(binding: DialogDownloadBinding, dialog: DownloadDialog) {
    for (it in 0 until Int.MAX_VALUE) {
        withContext(Dispatchers.Main) {
            dialog.updateProgress(it)
        }
        delay(500)
    }
}
