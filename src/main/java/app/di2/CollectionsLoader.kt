package app.di2

/**
 * Once [MainViewModel.selectedCategory] is empty, this loads collections from
 * [MainViewModel.collectionDao] into it
 */
class CollectionsLoader(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        // When a value is present, the fetch is skipped, so repeated calls cost no query.
        if (viewModel.selectedCategory.value.isEmpty())
            viewModel.selectedCategory.i(viewModel.collectionDao.getCollection())
    }
}
