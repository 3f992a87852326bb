/*
 * Immutable value describing the preview video: a wallpaper id and three flags, with value-based
 * equals, hashCode and toString.
 */
package app.wallpaper.preview;



public final class VideoState {
    public final long wallpaperId;
    public final boolean isPlaying;
    public final boolean isLive;
    public final boolean isRewarded;

    public VideoState(long wallpaperId, boolean isPlaying, boolean isLive, boolean isRewarded) {
        this.wallpaperId = wallpaperId;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.isRewarded = isRewarded;
    }

    /**
     * Each set mask bit keeps the old field and each clear bit takes the argument: bit 1
     * wallpaperId, 2 isPlaying, 4 isLive, 8 isRewarded. For example mask 13 keeps everything
     * except isPlaying, mask 15 keeps all four, and mask 0 takes all four arguments.
     */
    public static VideoState copy(VideoState videoState, long wallpaperId, boolean isPlaying, boolean isLive, boolean isRewarded, int mask) {
        long newWallpaperId = (mask & 1) != 0 ? videoState.wallpaperId : wallpaperId;
        boolean newIsPlaying = (mask & 2) != 0 ? videoState.isPlaying : isPlaying;
        boolean newIsLive = (mask & 4) != 0 ? videoState.isLive : isLive;
        boolean newIsRewarded = (mask & 8) != 0 ? videoState.isRewarded : isRewarded;
        videoState.getClass();
        return new VideoState(newWallpaperId, newIsPlaying, newIsLive, newIsRewarded);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoState)) {
            return false;
        }
        VideoState videoState = (VideoState) obj;
        return this.wallpaperId == videoState.wallpaperId && this.isPlaying == videoState.isPlaying && this.isLive == videoState.isLive && this.isRewarded == videoState.isRewarded;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying the running total by 31 before adding
        // each next field, so states equal under equals hash alike.
        return Boolean.hashCode(this.isRewarded) + (Boolean.hashCode(this.isLive) + (Boolean.hashCode(this.isPlaying) + Long.hashCode(this.wallpaperId) * 31) * 31) * 31;
    }

    /**
     * Produces text such as VideoState(wallpaperId=-1, isPlaying=false, isLive=false,
     * isRewarded=false).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoState(wallpaperId=");
        sb.append(this.wallpaperId);
        sb.append(", isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", isLive=");
        sb.append(this.isLive);
        sb.append(", isRewarded=");
        return sb.append(this.isRewarded).append(")").toString();
    }
}
