package app.wallpaper.listeners;

/**
 * Lifecycle events for one AdSession, from creation through load, display, impression and
 * teardown.
 */
public interface AdLoadListener {

    void onAdDisplayed(AdSession session);

    void onAdImpression(AdSession session);

    void onSessionCompleted(AdSession session);

    void onSessionCreated(AdSession session);

    void onSessionDestroyed(AdSession session);

    void onSessionFailed(AdSession session);

    void onSessionLoaded(AdSession session);
}
