/*
 * Success state that carries a shouldShowAds flag. Equality and hash use only that flag, so there
 * are at most two distinct values, true and false.
 */
package app.wallpaper.work;

public final class SuccessState extends UiState {
    public final boolean shouldShowAds;

    public SuccessState(boolean shouldShowAds) {
        this.shouldShowAds = shouldShowAds;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof SuccessState && shouldShowAds == ((SuccessState) obj).shouldShowAds;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(shouldShowAds);
    }

    @Override
    public final String toString() {
        return "Success(shouldShowAds=" + shouldShowAds + ")";
    }
}
