/*
 * Collects the activity view model's connectivity state with a dialog check job; each newer value
 * cancels handling of the previous one.
 */
package app.di2

import com.wp3.MainActivity
import kotlinx.coroutines.flow.collectLatest

class HomeStateObserver(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        activity.viewModel.connectivityState.collectLatest(
            DialogCheckJob(
                activity, null
            ) as suspend (Any?) -> Unit
        )
    }
}
