/*
 * Immutable pair of lists for the search screen: the tag chips and the wallpaper results.
 * copy$default rebuilds it with one or both lists replaced. equals and hashCode compare by list
 * contents, so an unchanged copy equals the original.
 */
package app.search;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class SearchState {
    public final List tags;
    public final List wallpaper;

    public SearchState(List list, List list2) {
        this.tags = list;
        this.wallpaper = list2;
    }

    /**
     * Bit 1 of mask keeps the existing tags and bit 2 keeps the existing wallpaper, ignoring the
     * value passed for that list; for example, mask 1 replaces only wallpaper and mask 2 replaces
     * only tags.
     */
    public static SearchState copy$default(SearchState searchState, ArrayList arrayList, List list, int mask) {
        List list2 = arrayList;
        if ((mask & 1) != 0) {
            list2 = searchState.tags;
        }
        if ((mask & 2) != 0) {
            list = searchState.wallpaper;
        }
        searchState.getClass();
        // These checks run on the final lists after the mask has filled in kept values, so a null
        // passed for a list being replaced throws here.
        Intrinsics.checkNotNullParameter(list2, "tags");
        Intrinsics.checkNotNullParameter(list, "wallpaper");
        return new SearchState(list2, list);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) other;
        if (Intrinsics.areEqual(this.tags, searchState.tags) && Intrinsics.areEqual(this.wallpaper, searchState.wallpaper)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same value as 31 * tags.hashCode() + wallpaper.hashCode().
        return this.wallpaper.hashCode() + (this.tags.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SearchState(tags=").append(this.tags).append(", wallpaper=").append(this.wallpaper).append(')').toString();
    }
}
