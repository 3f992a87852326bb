package app.installations;

import app.support.InstallationEntry;

/**
 * Listener interface for installation state changes.
 */
public interface InstallationStateListener {

    /**
     * Called with the current installation state.
     *
     * @return true if the state was handled, false otherwise.
     */
    boolean onStateReceived(InstallationEntry state);

    /**
     * Called when an exception has occurred.
     *
     * @return true if the exception was handled, false otherwise.
     */
    boolean onException(Exception exception);
}
