/*
 * Coroutine exception handler that, for kind 0, reports a failure to the crash reporter, Timber
 * and every registered ErrorListener; any other kind value does nothing.
 */
package app.support;

import android.os.Bundle;

import app.observers.ErrorListener;

import contexts.AbstractContextElement;
import contexts.ExecutionContext;

import coroutines.ActivityState;
import coroutines.AdSlot;

import crash.CrashReporter;

import java.util.ArrayList;

import logging.LogRegistry;

import timber.log.Timber;

public final class CoroutineCrashHandler extends AbstractContextElement implements AdSlot {
    public final int kind;

    public CoroutineCrashHandler(int kind) {
        super(ActivityState.INSTANCE);
        this.kind = kind;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable throwable) {
        switch (kind) {
            case 0:
                ArrayList logs = LogRegistry.listeners;
                // The message names the failing context, and the same Bundle passed to
                // buildLogMessage is later handed to every listener.
                String message = com.bumptech.glide.d_2.S(context) + " on " + context + " crashed";
                Bundle bundle = new Bundle();
                String logMessage = LogRegistry.buildLogMessage(bundle, message);
                CrashReporter.getInstance().log(logMessage);
                Timber.Forest forest = Timber.Forest;
                forest.v(logMessage);
                // A null throwable still logs the message and notifies listeners, which then
                // receive null; only the exception recording is skipped.
                if (throwable != null) {
                    forest.e(throwable, message);
                    CrashReporter.getInstance().recordException(throwable);
                }
                for (ErrorListener listener : (ArrayList<ErrorListener>) LogRegistry.listeners) {
                    listener.onError(message, throwable, bundle);
                }
                break;
        }
    }
}
