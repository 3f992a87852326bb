/*
 * Singleton app state marking unavailability; any Unavailable compares equal to it and hashes to
 * one fixed value.
 */
package app.core;

public final class Unavailable extends AppState {
    public static final Unavailable INSTANCE = new Unavailable();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Unavailable);
    }

    public int hashCode() {
        return -1651870697;
    }

    public String toString() {
        return "Unavailable";
    }
}
