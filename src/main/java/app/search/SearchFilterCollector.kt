/*
 * Collects filterState, applying only the newest filter and cancelling any unfinished apply.
 */
package app.search

import kotlinx.coroutines.flow.collectLatest

class SearchFilterCollector(
	private val owner: SearchViewModel,
) {
	suspend operator fun invoke() {
		owner.filterState.collectLatest { filter -> owner.applyFilter(filter) }
	}
}
