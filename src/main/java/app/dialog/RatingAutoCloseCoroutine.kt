/*
 * Lowers the rating fragment's selectedCount by one every 400 ms; once it reaches -5, waits 800
 * ms, resets it to 0, cancels the given scope and runs RatingCloseJob on the main thread.
 */
package app.dialog

import com.wp3.dialog.RatingDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RatingAutoCloseCoroutine(private val fragment: RatingDialogFragment) {
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        delay(400L)
        // Starting from 0, the decrements at 400, 800, 1200, 1600 and 2000 ms reach -5, and the
        // next check at 2400 ms triggers the close.
        while (true) {
            // A count of -5 triggers the close
            if (fragment.selectedCount.value == -5) {
                delay(800L)
                fragment.selectedCount.value = 0
                scope.cancel()
                withContext(Dispatchers.Main) {
                    RatingCloseJob(fragment).invoke()
                }
            } else {
                fragment.selectedCount.value = fragment.selectedCount.value - 1
            }
            delay(400L)
        }
    }
}
