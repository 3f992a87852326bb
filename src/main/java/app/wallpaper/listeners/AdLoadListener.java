package app.wallpaper.listeners;

/**
 * Lifecycle events for one AdSession: load finished (ok or not), shown, show failed, dismissed,
 * clicked, rewarded and paid.
 */
public interface AdLoadListener {

    default void onAdOpened(AdSession session) {}

    default void onAdShowed(AdSession session) {}

    default void onAdShowFailed(AdSession session) {}

    default void onAdDismissed(AdSession session) {}

    default void onAdClicked(AdSession session) {}

    default void onAdRewarded(AdSession session) {}

    default void onAdPaid(AdSession session) {}
}
