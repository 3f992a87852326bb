/*
 * Collects the view model's UI state with a bottom bar visibility job; each new state cancels
 * handling of the previous one.
 */
package app.di2

import com.wp3.MainActivity
import kotlinx.coroutines.flow.collectLatest

class ResumedNavigationLauncher(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.viewModel.uiState.collectLatest(
            BottomBarVisibilityJob(
                activity, null
            ) as suspend (UiState) -> Unit
        )
    }
}
