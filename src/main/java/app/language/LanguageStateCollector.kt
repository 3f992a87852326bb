/*
 * Suspending block that runs LoadLanguagesCoroutine on the language fragment each time its
 * lifecycle reaches STARTED and cancels it when the lifecycle drops below, suspending until the
 * lifecycle is destroyed.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.screens.language.LanguageFragment
import kotlinx.coroutines.CoroutineScope

class LanguageStateCollector(
    private val fragment: LanguageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, LoadLanguagesCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
