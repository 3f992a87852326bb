package app.wallpaper.listeners;

import java.util.concurrent.atomic.AtomicBoolean;

import lb.C0_2;
import lb.u0_2;
import ob.a0_2;
import ob.b0_2;

import timber.log.Timber;

/**
 * Boolean lock whose state is mirrored into lockState and which holds an optional job.
 */
public final class AdLock extends AtomicBoolean {
    public final a0_2 lockState = b0_2.a(Boolean.FALSE);
    public C0_2 job;

    public AdLock() {
        super(false);
    }

    /**
     * Does nothing when unlocked. Otherwise clears both flags, passes null to any held job and
     * drops it.
     */
    public final void unlock(){
        if (get()) {
            Timber.Forest.tag("AdLock").i("AdLock - unlock!", new Object[0]);
            set(false);
            lockState.i(Boolean.FALSE);
            u0_2 childJob = this.job;
            if (childJob != null) {
                childJob.g(null);
            }
            this.job = null;
        }
    }
}
