/*
 * Immutable pair of visibility values with value-based equals, hashCode and toString.
 */
package app.di2;

// State for system UI visibility
public final class UiState {
    public final int bottomNavVisibility;
    public final int topBarVisibility;

    public UiState(int bottomNavVisibility, int topBarVisibility) {
        this.bottomNavVisibility = bottomNavVisibility;
        this.topBarVisibility = topBarVisibility;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        return this.bottomNavVisibility == uiState.bottomNavVisibility && this.topBarVisibility == uiState.topBarVisibility;
    }

    public final int hashCode() {
        // Equals 31 * bottom + top. For example, bottom 1 and top 2 give 33, while bottom 2 and
        // top 1 give 63, so the order of the two values matters.
        return Integer.hashCode(this.topBarVisibility) + (Integer.hashCode(this.bottomNavVisibility) * 31);
    }

    public final String toString() {
        // The text starts with SystemUIState rather than the class name. For (1, 2) it reads
        // SystemUIState(bottomNavVisibility=1, topBarVisibility=2).
        StringBuilder sb = new StringBuilder("SystemUIState(bottomNavVisibility=");
        sb.append(this.bottomNavVisibility);
        sb.append(", topBarVisibility=");
        sb.append(this.topBarVisibility);
        sb.append(')');
        return sb.toString();
    }
}
