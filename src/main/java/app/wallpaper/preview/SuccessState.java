/*
 * Action state for a finished action, holding the action performed, the wallpaper and whether an
 * interstitial should be shown; two states are equal when all three match.
 */
package app.wallpaper.preview;

import com.wp3.features.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends ActionState {
    public final WallpaperAction state;
    public final boolean shouldShowInter;
    public final Wallpaper wallpaper;

    public SuccessState(Wallpaper wallpaper, WallpaperAction state, boolean shouldShowInter) {
        super();
        // Only the wallpaper is null-checked; the action is stored as given, and hashCode calls
        // its hashCode directly, so hashing needs a non-null action.
        Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        this.state = state;
        this.shouldShowInter = shouldShowInter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessState)) {
            return false;
        }
        SuccessState other = (SuccessState) o;
        WallpaperAction state = other.state;
        if (!Intrinsics.areEqual(this.state, state)) {
            return false;
        }
        if (this.shouldShowInter != other.shouldShowInter) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaper, other.wallpaper)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (state hash × 31 + flag hash) × 31 + wallpaper hash; with a state
        // hash of 2, flag true (1231) and a wallpaper hash of 5, that is (62 + 1231) × 31 + 5 =
        // 40088.
        int i = this.state.hashCode() * 31;
        int f = (i + Boolean.hashCode(this.shouldShowInter)) * 31;
        return this.wallpaper.hashCode() + f;
    }

    @Override
    public final String toString() {
        return "Success(state=" + this.state + ", shouldShowInter=" + this.shouldShowInter + ", wallpaper=" + this.wallpaper + ")";
    }
}
