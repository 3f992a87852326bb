/*
 * Marker ViewState with no data, printed as Loading. Any two instances are equal and hash alike,
 * so INSTANCE serves for all.
 */
package app.wallpaper.category;

public final class LoadingState extends ViewState {
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LoadingState);
    }

    @Override
    public int hashCode() {
        return -1712080457;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
