package app.search

import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** A tag shown on the search screen and whether it is selected. */
data class SearchTagState(@JvmField val tag: Tag, @JvmField val selected: Boolean)

/** Keeps the search filter on the typed query and the selected tags. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SearchViewModel.collectQuery() {
    val update = SearchQueryUpdater(this, null) as suspend (Pair<String, List<Tag>>) -> Unit
    /**
     * Any change to the query or the search state emits a new pair. collectLatest cancels an
     * update that has not finished.
     */
    combine(queryState as kotlinx.coroutines.flow.Flow<String>, searchState as kotlinx.coroutines.flow.Flow<SearchState>) { query, state ->
        query to (state.tags as List<SearchTagState>).filter { it.selected }.map { it.tag }
    }.collectLatest(update)
}

/** Shows each loaded list as the search results. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SearchViewModel.collectResults() {
    // A new list cancels the update still running for the previous one.
    wallpapers.collectLatest(SearchTagsUpdater(this, null) as suspend (List<Wallpaper>) -> Unit)
}

/** Searches again whenever the filter changes. */
@Suppress("UNCHECKED_CAST")
internal suspend fun SearchViewModel.collectFilter() {
    // A new filter cancels a search that is still running.
    filterState.collectLatest(SearchRefreshJob(this, null) as suspend (app.wallpaper.category.SearchModel) -> Unit)
}
