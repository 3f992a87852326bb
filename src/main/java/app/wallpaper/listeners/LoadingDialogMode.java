package app.wallpaper.listeners;

/**
 * The loading-dialog mode of a full-screen ad request (Disable or UseDefault).
 */
public abstract class LoadingDialogMode {
}
