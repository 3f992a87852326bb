package app.di2

/**
 * Once [MainViewModel.selectedCollection] is empty, this loads tag from
 * [MainViewModel.tagDao] into it
 */
class TagsLoader(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // Tags are fetched only while the current value is empty.
        if (viewModel.selectedCollection.value.isEmpty())
            viewModel.selectedCollection.i(viewModel.tagDao.getTags())
    }
}
