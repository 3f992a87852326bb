/*
 * Immutable snapshot of the home list state: a carousel position plus category, wallpaper and
 * hashtag lists, compared and hashed by value.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UiState {

    public final int currentCarouselIndex;
    public final List category;
    public final List wallpapers;
    public final List hashtag;

    /**
     * Throws if any list is null; the lists are stored as given, not copied.
     */
    public UiState(int currentCarouselIndex, List category, List wallpapers, List hashtag) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(wallpapers, "wallpapers");
        Intrinsics.checkNotNullParameter(hashtag, "hashtag");
        this.currentCarouselIndex = currentCarouselIndex;
        this.category = category;
        this.wallpapers = wallpapers;
        this.hashtag = hashtag;
    }

    /** The hashtags, as the home list reads them. */
    public final List getTags() {
        return this.hashtag;
    }

    /** The categories, as the home list reads them. */
    public final List getCategories() {
        return this.category;
    }

    /**
     * Compares the index first, then the three lists with null-safe equality, and stops at the
     * first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (this.currentCarouselIndex != uiState.currentCarouselIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, uiState.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpapers, uiState.wallpapers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hashtag, uiState.hashtag)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31 multiplier: for index 0 and three empty lists, each hashing to 1, it gives
     * ((1 + 0) × 31 + 1) × 31 + 1 = 993.
     */
    @Override
    public final int hashCode() {
        return this.hashtag.hashCode() + ((this.wallpapers.hashCode() + ((this.category.hashCode() + (Integer.hashCode(this.currentCarouselIndex) * 31)) * 31)) * 31);
    }

    /**
     * Produces text such as UiState(currentCarouselIndex=0, category=[], wallpapers=[],
     * hashtag=[]).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UiState(currentCarouselIndex=");
        sb.append(this.currentCarouselIndex);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", wallpapers=");
        sb.append(this.wallpapers);
        sb.append(", hashtag=");
        return sb.append(this.hashtag).append(')').toString();
    }
}
