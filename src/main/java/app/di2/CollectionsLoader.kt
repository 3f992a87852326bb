package app.di2

import app.di2.BrowseViewModel as MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Once [MainViewModel.selectedCategory] is empty, this loads collections from
 * [MainViewModel.collectionDao] into it
 */
class CollectionsLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When a value is present, the fetch is skipped, so repeated calls cost no query.
        if (viewModel.selectedCategory.value.isEmpty())
            viewModel.selectedCategory.value = viewModel.collectionDao.getCollection()
    }
}
