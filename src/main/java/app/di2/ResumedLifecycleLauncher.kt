/*
 * Runs HomeStateObserver each time the activity is resumed, cancelling it whenever the activity
 * leaves RESUMED.
 */
package app.di2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.wp3.MainActivity

class ResumedLifecycleLauncher(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { HomeStateObserver(activity)() }
    }
}
