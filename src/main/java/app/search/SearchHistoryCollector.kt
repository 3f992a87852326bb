/*
 * Feeds historyTags into showHistoryTags, cancelling an unfinished call when newer tags arrive.
 */
package app.search

import kotlinx.coroutines.flow.collectLatest

class SearchHistoryCollector(
	private val owner: SearchViewModel,
) {
	suspend operator fun invoke() {
		owner.historyTags.collectLatest { tags -> owner.showHistoryTags(tags) }
	}
}
