package app.wallpaper.work;

/**
 * Empty base type extended by the state classes; it holds no data.
 */
public abstract class UiState {

    public UiState() {
    }
}
