/*
 * Suspending helper that returns whatever the AppState's wallpaper repository fetches as its
 * state, typed as nullable Any.
 */
package app.intent

suspend fun refresh(repository: AppState): Any? {
    return repository.wallpaperRepository.fetchState()
}
