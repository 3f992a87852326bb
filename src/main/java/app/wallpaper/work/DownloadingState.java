/*
 * Screen state that carries a download progress value. Two instances are equal when their progress
 * matches, and toString prints it, for example Downloading(progress=40).
 */
package app.wallpaper.work;

public final class DownloadingState extends UiState {
    public final int progress;

    public DownloadingState(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DownloadingState) && progress == ((DownloadingState) obj).progress;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(progress);
    }

    @Override
    public final String toString() {
        return "Downloading(progress=" + progress + ")";
    }
}
