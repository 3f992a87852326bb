package app.wallpaper.listeners;

/**
 * Outcome of one ad session, from load to show.
 */
public enum AdStatus {
    LOADED,
    SHOWN,
    NETWORK_LOAD_FAILED,
    NETWORK_NO_FILL,
    SHOW_FAILED,
    SHOW_FAILED_NO_ADVIEW_CONTAINER,
    SHOW_IGNORED_BY_STRATEGY,
    SHOW_IGNORED_BY_OTHER,
    SHOW_IGNORED_BY_EMPTY,
    ACTIVITY_KILLED,
    TIMEOUT,
    NOT_SUPPORTED
}
