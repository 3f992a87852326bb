/*
 * Publishes a search query to the view model after a one-second delay.
 */
package app.search

import com.wp3.screens.search.SearchFragment
import kotlinx.coroutines.delay

class SearchQueryDebounce(
	private val fragment: SearchFragment,
	private val query: CharSequence?,
) {
	suspend operator fun invoke() {
		delay(1000L)
		// A null query is stored as the text "null".
		fragment.viewModel.queryState.value = query.toString()
	}
}
