/*
 * Completes a string task with the installation ID once the state reaches UNREGISTERED, REGISTERED
 * or REGISTER_ERROR, and returns true so the caller knows this listener is finished. Any other
 * status returns false and leaves the task open. Exceptions are never handled here and return
 * false.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A listener that completes a task once the installation reaches a final registration state.
 */
public final class RegistrationResultListener implements InstallationStateListener {
    public final TaskCompletionSource<String> completionSource;

    public RegistrationResultListener(TaskCompletionSource<String> completionSource) {
        this.completionSource = completionSource;
    }

    // Set the new state on TaskCompletionSource.
    @Override
    public final boolean onStateReceived(PersistedInstallationEntry state) {
        RegistrationStatus status = state.getRegistrationStatus();
        if (status == RegistrationStatus.UNREGISTERED
                || status == RegistrationStatus.REGISTERED
                || status == RegistrationStatus.REGISTER_ERROR) {
            // trySetResult does nothing if the task is already complete, so a repeated final state
            // cannot throw.
            completionSource.trySetResult(state.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public final boolean onException(Exception exception) {
        return false;
    }
}
