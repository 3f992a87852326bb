/*
 * Replaces the view model's collections value with the result read from its DAO.
 */
package app.home.collections

suspend fun collectionLoader(viewModel: CollectionsViewModel) {
    viewModel.collections.value = viewModel.collectionDao.getCollection()
}
