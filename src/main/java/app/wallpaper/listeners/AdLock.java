/*
 * Boolean lock whose own value is mirrored to a StateFlow for observers, with an optional Job tied
 * to the held lock. unlock clears both, then cancels and drops the job.
 */
package app.wallpaper.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class AdLock extends AtomicBoolean {
    public final MutableStateFlow<Boolean> lockState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public Job job;

    public AdLock() {
        super(false);
    }

    public final void unlock(){
        // When the lock is already false the call does nothing, so repeated calls change nothing.
        if (get()) {
            Timber.Forest.tag("AdLock").i("AdLock - unlock!", new Object[0]);
            set(false);
            lockState.setValue(Boolean.FALSE);
            Job childJob = this.job;
            if (childJob != null) {
                childJob.cancel(null);
            }
            this.job = null;
        }
    }
}
