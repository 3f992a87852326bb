/*
 * On every resume, runs an observer launch job with the repeat block's scope; that scope is
 * cancelled when the activity leaves RESUMED.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.MainActivity
import kotlinx.coroutines.CoroutineScope

class ResumedSearchLauncher(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { (ObserverLaunchJob(activity, null) as suspend (CoroutineScope) -> Unit)(this) }
    }
}
