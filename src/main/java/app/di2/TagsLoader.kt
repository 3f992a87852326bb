package app.di2

import kotlinx.coroutines.CoroutineScope

/**
 * Once [BrowseViewModel.selectedCollection] is empty, this loads tag from
 * [BrowseViewModel.tagDao] into it
 */
class TagsLoader(private val viewModel: BrowseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tags are fetched only while the current value is empty.
        if (viewModel.selectedCollection.value.isEmpty())
            viewModel.selectedCollection.value = viewModel.tagDao.getTags()
    }
}
