/*
 * Cancels the given coroutine Job when the watched View leaves its window, logs the cancellation
 * at verbose level, then unregisters itself so it fires once per registration; attaching does
 * nothing.
 */
package app.support;

import android.view.View;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class BackgroundScopeCanceller implements View.OnAttachStateChangeListener {
    public final Job scope;

    public BackgroundScopeCanceller(CompletableJob scope) {
        this.scope = scope;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        scope.cancel(null);
        Timber.Forest.v("backgroundScope của " + this + "@backgroundScope đã bị hủy");
        v.removeOnAttachStateChangeListener(this);
    }
}
