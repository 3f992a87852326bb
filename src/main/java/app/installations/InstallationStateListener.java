package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Listener interface for installation state changes.
 */
public interface InstallationStateListener {

    /**
     * Called with the current installation state.
     *
     * @return true if the state was handled, false otherwise.
     */
    boolean onStateReceived(PersistedInstallationEntry state);

    /**
     * Called when an exception has occurred.
     *
     * @return true if the exception was handled, false otherwise.
     */
    boolean onException(Exception exception);
}
