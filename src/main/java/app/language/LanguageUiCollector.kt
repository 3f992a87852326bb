/*
 * Suspending block that collects the view model's languages flow and runs
 * UpdateSaveButtonCoroutine for each emission; collectLatest cancels a still-running handler when
 * a newer value arrives, so only the latest value's handler runs to completion.
 */
package app.language

import com.wp3.databinding.FragmentLanguageBinding
import com.wp3.screens.language.LanguageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LanguageUiCollector(
    private val binding: FragmentLanguageBinding,
    private val fragment: LanguageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.languages.collectLatest(UpdateSaveButtonCoroutine(binding, fragment, null) as suspend (Any?) -> Unit)
    }
}
