package app.wallpaper.category

import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import filters.ViewHolderState

/** A copy of this state with the named fields replaced. */
fun SearchModel.copy(
    query: String = this.query,
    tags: List<*> = this.tag,
    category: Category? = this.category,
    filterType: ViewHolderState? = this.filterType,
    collection: Collection? = this.collection,
) = SearchModel(query, tags, category, filterType, collection)
