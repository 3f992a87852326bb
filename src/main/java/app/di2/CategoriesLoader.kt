package app.di2

import app.di2.BrowseViewModel as MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Once the [MainViewModel.selectedTag] is empty this loads categories from
 * the [MainViewModel.categoryDao] into the [MainViewModel.selectedTag]
 */
class CategoriesLoader(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Categories are fetched only while the current value is empty, so a repeat call keeps
        // what is there.
        if (viewModel.selectedTag.value.isEmpty())
            viewModel.selectedTag.value = viewModel.categoryDao.getCategory()
    }
}
