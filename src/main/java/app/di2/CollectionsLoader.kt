package app.di2

import kotlinx.coroutines.CoroutineScope

/**
 * Once [BrowseViewModel.selectedCategory] is empty, this loads collections from
 * [BrowseViewModel.collectionDao] into it
 */
class CollectionsLoader(private val viewModel: BrowseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When a value is present, the fetch is skipped, so repeated calls cost no query.
        if (viewModel.selectedCategory.value.isEmpty())
            viewModel.selectedCategory.value = viewModel.collectionDao.getCollection()
    }
}
