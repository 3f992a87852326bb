package app.wallpaper.preview;

/**
 * Declares no state or behaviour beyond its superclass.
 */
public final class PreviewStoreViewModel extends androidx.lifecycle.ViewModel {
}
