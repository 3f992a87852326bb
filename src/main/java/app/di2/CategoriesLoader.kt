package app.di2

/**
 * Once the [MainViewModel.selectedTag] is empty this loads categories from
 * the [MainViewModel.categoryDao] into the [MainViewModel.selectedTag]
 */
class CategoriesLoader(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke() {
        // Categories are fetched only while the current value is empty, so a repeat call keeps
        // what is there.
        if (viewModel.selectedTag.value.isEmpty())
            viewModel.selectedTag.i(viewModel.categoryDao.getCategory())
    }
}
