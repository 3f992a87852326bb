/*
 * Singleton error state. Equality checks only the type, so every ErrorState equals INSTANCE, and
 * the hash is a fixed constant.
 */
package app.wallpaper.work;

public final class ErrorState extends UiState {

    public static final ErrorState INSTANCE = new ErrorState();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof ErrorState && true;
    }

    @Override
    public final int hashCode() {
        return -443052974;
    }

    @Override
    public final String toString() {
        return "Error";
    }
}
