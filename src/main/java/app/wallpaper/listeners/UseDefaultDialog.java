/*
 * Singleton LoadingDialogMode that AdRequestConfig assigns when mask bit 16 is set. Any
 * UseDefaultDialog equals any other, consistent with the fixed hash code.
 */
package app.wallpaper.listeners;

public final class UseDefaultDialog extends LoadingDialogMode {
    public static final UseDefaultDialog USE_DEFAULT = new UseDefaultDialog();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UseDefaultDialog);
    }

    @Override
    public final int hashCode() {
        return 322876840;
    }

    @Override
    public final String toString() {
        return "UseDefault";
    }
}
