/*
 * An immutable value holding a search query, a tag list, an optional category, a filter type and a
 * collection. copy builds a changed version, using a bit mask to choose which values come from the
 * source. equals and hashCode cover all five fields. query and tag must be non-null: copy checks
 * them and hashCode dereferences them.
 */
package app.wallpaper.category;

import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;

import java.util.List;

import filters.ViewHolderState;

import kotlin.jvm.internal.Intrinsics;

public final class SearchModel {

    public final String query;

    public final List tag;

    public final Category category;

    public final ViewHolderState filterType;

    public final Collection collection;

    public SearchModel(String query, List tag, Category category, ViewHolderState filterType, Collection collection) {
        this.query = query;
        this.tag = tag;
        this.category = category;
        this.filterType = filterType;
        this.collection = collection;
    }

    // Copies the model; each set bit in mask keeps the corresponding value of the source model.
    public static SearchModel copy(SearchModel source, String query, List tag, Category category, ViewHolderState filterType, Collection collection, int mask) {
        // For example, mask 30 (2|4|8|16) keeps everything except the query. So copy(m, "cats",
        // null, null, null, null, 30) gives query "cats" with m's tag, category, filter type and
        // collection.
        if ((mask & 1) != 0) {
            query = source.query;
        }

        if ((mask & 2) != 0) {
            tag = source.tag;
        }

        if ((mask & 4) != 0) {
            category = source.category;
        }

        if ((mask & 8) != 0) {
            filterType = source.filterType;
        }

        if ((mask & 16) != 0) {
            collection = source.collection;
        }

        // The checks come after the mask is applied, so a null passed for a kept field is allowed.
        // A null query or tag that is not kept throws.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(tag, "tag");
        return new SearchModel(query, tag, category, filterType, collection);
    }

    @Override
    public String toString() {
        return "SearchModel(query=" + this.query + ", tag=" + this.tag + ", category=" + this.category + ", filterType=" + this.filterType + ", collection=" + this.collection + ")";
    }

    @Override
    public int hashCode() {
        // query and tag are hashed directly, so a null in either throws here. The nullable fields
        // contribute 0.
        int result = this.query.hashCode();
        result = result * 31 + this.tag.hashCode();
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + (this.filterType == null ? 0 : this.filterType.hashCode());
        result = result * 31 + (this.collection == null ? 0 : this.collection.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchModel)) {
            return false;
        }
        SearchModel o = (SearchModel) other;
        if (!Intrinsics.areEqual(query, o.query)) {
           return false;
        } else if (!Intrinsics.areEqual(tag, o.tag)) {
           return false;
        } else if (!Intrinsics.areEqual(category, o.category)) {
           return false;
        } else if (filterType != o.filterType) {
           return false;
        } else if (!Intrinsics.areEqual(collection, o.collection)) {
           return false;
        }
        return true;

    }
}
