/*
 * Singleton LoadingDialogMode whose equality is by type, so every DisableDialog equals DISABLE,
 * consistent with its fixed hash code.
 */
package app.wallpaper.listeners;

public final class DisableDialog extends LoadingDialogMode {
    public static final DisableDialog DISABLE = new DisableDialog();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof DisableDialog);
    }

    @Override
    public final int hashCode() {
        return 1289991866;
    }

    @Override
    public final String toString() {
        return "Disable";
    }
}
