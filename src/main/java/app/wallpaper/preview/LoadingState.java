/*
 * Action state that reports download progress as an int and is compared by that number.
 */
package app.wallpaper.preview;


public final class LoadingState extends ActionState {
    public final int progress;

    /**
     * Any int is accepted; nothing clamps it to a percentage range.
     */
    public LoadingState(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) o;
        return this.progress == other.progress;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so LoadingState(40) hashes to 40.
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
