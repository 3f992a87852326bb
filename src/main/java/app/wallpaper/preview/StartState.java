/*
 * Action state marking the start of an action, flagged with whether that action is a download.
 */
package app.wallpaper.preview;


public final class StartState extends ActionState {
    public final boolean isDownloading;

    public StartState(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartState)) {
            return false;
        }
        StartState other = (StartState) o;
        return this.isDownloading == other.isDownloading;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the two possible states
        // hash apart.
        return Boolean.hashCode(this.isDownloading);
    }

    @Override
    public final String toString() {
        return "Start(isDownloading=" + this.isDownloading + ")";
    }
}
