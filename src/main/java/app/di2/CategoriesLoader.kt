package app.di2

import kotlinx.coroutines.CoroutineScope

/**
 * Once the [BrowseViewModel.selectedTag] is empty this loads categories from
 * the [BrowseViewModel.categoryDao] into the [BrowseViewModel.selectedTag]
 */
class CategoriesLoader(
    private val viewModel: BrowseViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Categories are fetched only while the current value is empty, so a repeat call keeps
        // what is there.
        if (viewModel.selectedTag.value.isEmpty())
            viewModel.selectedTag.value = viewModel.categoryDao.getCategory()
    }
}
