/*
 * Reruns search on each latest query and state pair, cancelling a search still running when either
 * flow emits.
 */
package app.search

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class SearchResultsCollector(
	private val owner: SearchViewModel,
) {
	suspend operator fun invoke() {
		combine(owner.queryState, owner.searchState) { query, state -> query to state }
			.collectLatest { (query, state) -> owner.search(query, state) }
	}
}
