/*
 * Runs the wallpaper collection only while the fragment is resumed: repeatOnLifecycle starts a new
 * collector on each resume and cancels it when the fragment leaves RESUMED.
 */
package app.fragment

import androidx.lifecycle.Lifecycle
import com.wp3.screens.autochanger.AutoChangerFragment
import androidx.lifecycle.repeatOnLifecycle

internal class AutoChangerLifecycleLauncher(
    private val fragment: AutoChangerFragment,
) {
    suspend fun invokeSuspend() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { AutoChangerFlowCollector(fragment).invokeSuspend() }
    }
}
