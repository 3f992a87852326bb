/*
 * Singleton start state. Equality checks only the type, so any StartState equals INSTANCE, and the
 * hash is a fixed constant.
 */
package app.wallpaper.work;

public final class StartState extends UiState {

    public static final StartState INSTANCE = new StartState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof StartState && true;
    }

    @Override
    public final int hashCode() {
        return -430080340;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
