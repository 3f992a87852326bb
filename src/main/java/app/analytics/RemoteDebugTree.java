/*
 * Timber tree that sends each log line to up to three sinks: Crashlytics as breadcrumb text, the
 * Android Remote Debugger when a LogLevel has a matching priority, and normal DebugTree output.
 * Every occurrence of the com.android.haki. prefix is first removed from the message.
 */
package app.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

import zerobranch.androidremotedebugger.AndroidRemoteDebugger;
import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class RemoteDebugTree extends Timber.DebugTree {

    @Override // timber.log.Timber.DebugTree, timber.log.Timber.Tree
    public final void log(int priority, String str, String message, Throwable t) {
        String msg = message.replace("com.android.haki.", "");
        FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(str);
        sb.append("]: ");
        sb.append(msg);
        sb.append(' ');
        // The throwable is appended as text after a tab-separated marker, so Crashlytics gets it
        // inside the log line rather than as a recorded exception.
        sb.append(t != null ? "\t|\t -- throwable -->: " + t : "");
        crashReporter.log(sb.toString());
        String tilde = "_" + str;
        String updatedMessage = "[" + str + "] " + msg;
        LogLevel[] values = LogLevel.values();
        int length = values.length;
        int i2 = 0;
        LogLevel logLevel;
        // Linear search for the LogLevel whose priority matches; with no match, nothing goes to
        // the remote debugger.
        while (true) {
            if (i2 >= length) {
                logLevel = null;
                break;
            }
            logLevel = values[i2];
            if (logLevel.priority == priority) {
                break;
            }
            i2++;
        }
        if (logLevel != null) {
            AndroidRemoteDebugger.Log.log(logLevel, tilde, updatedMessage, t);
        }
        // The remote debugger gets the tag with one underscore and DebugTree with two, so a tag
        // Net becomes _Net and __Net.
        super.log(priority, "__" + str, "[" + str + "] " + msg, t);
    }
}
