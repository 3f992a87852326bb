package app.di2

import app.di2.BrowseViewModel as MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Once [MainViewModel.selectedCollection] is empty, this loads tag from
 * [MainViewModel.tagDao] into it
 */
class TagsLoader(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tags are fetched only while the current value is empty.
        if (viewModel.selectedCollection.value.isEmpty())
            viewModel.selectedCollection.value = viewModel.tagDao.getTags()
    }
}
