/*
 * Action state that carries an error message, with value equality: two errors are equal exactly
 * when their messages are equal, and toString renders them as Error(message=...).
 */
package app.wallpaper.preview;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ActionState {
    public final String message;

    public ErrorState(String message) {
        super();
        // A null message throws here, which lets hashCode call message.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}
