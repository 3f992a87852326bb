/*
 * Models the kinds of wallpaper query as a closed set of variants. Each variant passes its
 * argument up as value, so callers can read the payload without matching on the variant; the
 * flag-like variants pass null.
 */
package com.wp3.features.wallpaper

import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import com.wp3.features.tags.Tag

sealed class SearchType(val value: Any? = null) {
    data class SEARCH(val query: String) : SearchType(query)
    /**
     * value holds category when it is non-null and otherwise categoryId, so it is null only when
     * both are absent.
     */
    data class CATEGORY(val category: Category? = null, val categoryId: Long? = null) :
        SearchType(category ?: categoryId)

    data class COLLECTION(val collection: Collection) : SearchType(collection)
    data class TAG(val tags: List<Tag>) : SearchType(tags)
    /**
     * The wallpaper is kept as a field, but value is always null here.
     */
    data class IS_DOUBLE(val wallpaper: Wallpaper? = null) : SearchType(null)
    data object _4K : SearchType(null) {
        override fun toString(): String {
            return "_4K"
        }
    }

    data object IS_LIVE : SearchType(null) {
        override fun toString(): String {
            return "IS_LIVE"
        }
    }

    data object IS_PREMIUM : SearchType(null) {
        override fun toString(): String {
            return "IS_PREMIUM"
        }
    }

    data object TRENDING : SearchType(null) {
        override fun toString(): String {
            return "TRENDING"
        }
    }

    data object NEWEST : SearchType(null) {
        override fun toString(): String {
            return "NEWEST"
        }
    }
}
