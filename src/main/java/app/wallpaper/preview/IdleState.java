/*
 * Stateless idle action state, kept as a shared singleton.
 */
package app.wallpaper.preview;

public final class IdleState extends ActionState {
    /**
     * Use this instance; equals still treats any IdleState as equal, and hashCode returns one
     * fixed value for all of them.
     */
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdleState)) {
            return false;
        }
        IdleState other = (IdleState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1754195731;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
