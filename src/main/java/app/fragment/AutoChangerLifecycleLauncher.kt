package app.fragment

import androidx.lifecycle.Lifecycle
import com.wp3.screens.autochanger.AutoChangerFragment
import concurrency.LifecycleFunctions

internal class AutoChangerLifecycleLauncher(
    private val fragment: AutoChangerFragment,
) {
    suspend fun invokeSuspend() {
        // Collection of the wallpapers flow is tied to the fragment being at least RESUMED.
        LifecycleFunctions.repeatWhileAtLeast(fragment, Lifecycle.State.RESUMED, AutoChangerFlowCollector(fragment))
    }
}
