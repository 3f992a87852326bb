/*
 * Holds a list screen's query state in one MutableStateFlow, which is also exposed as filterState
 * and searchState. A second flow, uiEvents, goes to loading on refreshWallpapers and to loaded
 * after onLoadFinished. fetchWallpapers reads the current state and picks one DAO query: category
 * first, then a non-empty search query, then collection, then filter type. The first of these that
 * is set decides the query, and the later ones are ignored. Some filter types map straight to a
 * DAO search, while the others trim, sort or filter a full or local list.
 */
package app.wallpaper.category

import app.core.NetworkChecker
import app.core.WallpaperPreferences
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import comparators.QualityComparator
import filters.ViewHolderState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ViewModel for managing wallpaper list data, filtering, and UI events.
 */
open class WallpaperListViewModel(
    wallpaperDao: WallpaperDAOImpl,
    connectivityMonitor: NetworkChecker,
    preferences: WallpaperPreferences
) : BaseViewModel(wallpaperDao, connectivityMonitor, preferences) {

    /**
     * All three names share this one flow. Collectors see a change only when a new value is
     * assigned.
     */
    val wallpaperState = MutableStateFlow(SearchModel("", emptyList<Any>(), null, null, null))

    /** The same state, under the name the search screen reads. */
    @JvmField
    val filterState = wallpaperState

    /** The same state, under the name the list screens read. */
    val searchState get() = wallpaperState

    val uiEvents = MutableStateFlow<ViewState>(IdleState.INSTANCE)

    override suspend fun fetchWallpapers(): List<Wallpaper> = queryWallpapers()

    /** Lists the wallpapers of [type], keeping the rest of the state. */
    fun setFilterType(type: ViewHolderState) {
        // The whole value is replaced, so collectors of the flow are notified.
        wallpaperState.value = SearchModel.copy(wallpaperState.value, null, null, null, type, null, 23)
    }

    override fun refreshWallpapers() {
        // This only marks the UI as loading; the list itself comes from fetchWallpapers.
        uiEvents.value = LoadingState.INSTANCE
    }

    override suspend fun onLoadFinished() {
        // The base work runs first, so the loaded event follows it.
        super.onLoadFinished()
        uiEvents.value = LoadedState.INSTANCE
    }


    private suspend fun queryWallpapers(): List<Wallpaper> {
        val state = wallpaperState.value
        val selectedCategory = state.category
        // A category wins even when a query or collection is also set.
        if (selectedCategory != null)
            return wallpaperDao.getWallpapers(SearchType.CATEGORY(selectedCategory))

        val query = state.query
        // An empty query counts as no search.
        if (query.isNotEmpty())
            return wallpaperDao.getWallpapers(SearchType.SEARCH(query))

        val collection = state.collection
        if (collection != null)
            return wallpaperDao.getWallpapers(SearchType.COLLECTION(collection))

        // With no filter type, the full list is returned unfiltered.
        val type = state.filterType
            ?: return wallpaperDao.getWallpapers()

        // These three types return straight from here and never reach the second when.
        val allWallpapers = when (type) {
            // Premium wallpapers are returned without the double and live ones.
            ViewHolderState.VIP -> return wallpaperDao.getWallpapers(SearchType.IS_PREMIUM)
                .filter { !it.isDouble && !it.isLive }
            ViewHolderState.NEWEST -> return wallpaperDao.getWallpapers(SearchType.NEWEST)
            ViewHolderState.LIVE -> return wallpaperDao.getWallpapers(SearchType.IS_LIVE)
            // Downloads start from the local wallpapers and are narrowed at the MY_DOWNLOADS
            // branch below.
            ViewHolderState.MY_DOWNLOADS -> wallpaperDao.getLocalWallpapers()
            else -> wallpaperDao.getWallpapers()
        }

        return when (type) {
            // This returns at most 24 wallpapers in random order; 10 wallpapers give all 10,
            // shuffled.
            ViewHolderState.RANDOM -> allWallpapers.shuffled().take(24)
            // Double and live wallpapers are dropped, the rest are sorted by QualityComparator(6),
            // and the first 24 are kept.
            ViewHolderState.MOST_FAVORITE -> allWallpapers
                .filter { !it.isDouble && !it.isLive }
                .sortedWith(QualityComparator(6))
                .take(24)
            // IDs are compared as strings, so id 42 matches "42" in the saved favorites.
            ViewHolderState.MY_FAVORITE -> allWallpapers.filter { "${it.id}" in preferences.favoriteWallpapers }
            ViewHolderState.MY_DOWNLOADS -> allWallpapers.filter { "${it.id}" in preferences.downloadedWallpapers }
            else -> allWallpapers
        }
    }
    /** True on the search screen. */
    open fun isSearchScreen(): Boolean = false

    /**
     * The result is true only for these six filter types; a null filter type or any other type
     * gives false.
     */
    public override fun isMetered() = listOf(
        ViewHolderState.RANDOM,
        ViewHolderState.NEWEST,
        ViewHolderState.MOST_FAVORITE,
        ViewHolderState.MY_FAVORITE,
        ViewHolderState.MY_DOWNLOADS,
        ViewHolderState.VIP
    ).contains(wallpaperState.value.filterType)
}
