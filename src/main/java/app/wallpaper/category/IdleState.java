/*
 * Marker ViewState with no data, printed as Idle. Every instance equals every other and all share
 * one fixed hash, so INSTANCE serves for all.
 */
package app.wallpaper.category;

public final class IdleState extends ViewState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof IdleState);
    }

    @Override
    public int hashCode() {
        return -1522880199;
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
