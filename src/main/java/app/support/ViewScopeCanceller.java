/*
 * Cancels a coroutine Job when the watched View is detached, logging the view captured at
 * construction rather than the one passed in, then unregisters itself from the passed view so it
 * runs once.
 */
package app.support;

import android.view.View;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class ViewScopeCanceller implements View.OnAttachStateChangeListener {
    public final Job scope;
    public final View view;

    public ViewScopeCanceller(CompletableJob scope, View view) {
        this.scope = scope;
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        scope.cancel(null);
        Timber.Forest.v("viewScope " + view + " killed");
        v.removeOnAttachStateChangeListener(this);
    }
}
