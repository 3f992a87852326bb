/*
 * Waits for the first selected collection and hands it, with the optional "tag" argument, to
 * launchTags. It then refreshes the view model.
 */
package app.search

import com.wp3.features.tags.Tag
import com.wp3.screens.search.SearchFragment
import kotlinx.coroutines.flow.first

class SearchTagsLoader(
	private val fragment: SearchFragment,
) {
	suspend operator fun invoke() {
		val tags = fragment.sharedViewModel.selectedCollection.first()
		val viewModel = fragment.viewModel
		val arguments = fragment.arguments
		// Missing arguments or a non-Tag value give null.
		val tag = arguments?.getSerializable("tag") as? Tag
		viewModel.launchTags(tags, tag)
		fragment.viewModel.refresh()
	}
}
