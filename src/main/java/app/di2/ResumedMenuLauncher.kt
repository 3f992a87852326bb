/*
 * Collects the view model's UI state with an app bar visibility job; each new state cancels
 * unfinished work.
 */
package app.di2

import com.wp3.MainActivity
import kotlinx.coroutines.flow.collectLatest

class ResumedMenuLauncher(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.viewModel.uiState.collectLatest(
            AppBarVisibilityJob(activity, null) as suspend (UiState) -> Unit
        )
    }
}
