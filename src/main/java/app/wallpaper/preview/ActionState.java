package app.wallpaper.preview;

/**
 * Base of the preview's apply and download states: Idle, Start, Loading, Success and Error.
 */
public abstract class ActionState {
}
