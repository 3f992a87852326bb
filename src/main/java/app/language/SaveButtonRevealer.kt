/*
 * Suspending block that waits 1.5 seconds, then makes the fragment's save text view visible if the
 * binding is still present.
 */
package app.language

import com.wp3.screens.language.LanguageFragment
import kotlinx.coroutines.CoroutineScope

class SaveButtonRevealer(
    private val fragment: LanguageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, the visibility change never happens.
        kotlinx.coroutines.delay(1500)
        fragment.binding?.tvSave?.visibility = android.view.View.VISIBLE
    }
}
