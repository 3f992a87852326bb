/*
 * Marker ViewState with no data, printed as Loaded. Equality is by type alone and the hash is one
 * fixed constant, so INSTANCE serves for all.
 */
package app.wallpaper.category;

public final class LoadedState extends ViewState {
    public static final LoadedState INSTANCE = new LoadedState();

    public LoadedState() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LoadedState);
    }

    @Override
    public int hashCode() {
        return 1191697450;
    }

    @Override
    public String toString() {
        return "Loaded";
    }
}
