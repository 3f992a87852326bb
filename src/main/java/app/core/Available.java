/*
 * Singleton app state marking availability; every Available compares equal to it and shares one
 * fixed hash code.
 */
package app.core;

public final class Available extends AppState {
    public static final Available INSTANCE = new Available();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Available);
    }

    public int hashCode() {
        return -676828080;
    }

    public String toString() {
        return "Available";
    }
}
