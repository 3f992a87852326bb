/*
 * Shows a list of wallpapers chosen by a filter type taken from the "filter_type" argument. On
 * setup it hands the filter to the view model, logs a screen name derived from the filter, and
 * launches coroutines in the view's lifecycle scope. One mirrors the search state into
 * filterState, others drive title, ad placement and combined state, and one rebuilds Epoxy models
 * whenever the wallpaper list changes. filterState then steers taps, favourite toggling, list
 * decoration and back handling.
 */
package com.wp3.screens.wallpaper

import app.ads.AppContextHolder
import analytics.AnalyticsParams
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.android.haki.ads.base.AdType
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.databinding.FragmentWallpaperListBinding
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperViewItem
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.ui.base.BackPressHandler as WallpaperListCallbacks
import app.ui.base.BaseViewBindingFragment as WallpaperScreen
import app.analytics.ScreenTracker as Logger
import app.wallpaper.category.CollectWallpapersCoroutine
import app.wallpaper.category.UpdateAdPlacementCoroutine
import app.wallpaper.category.CombineStatesCoroutine
import app.wallpaper.category.loadWallpapers
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.wp3.R
import com.wp3.features.wallpaper.WallpaperType
import app.home.list.CategorySpacerFactory
import app.home.list.SpacerModel
import app.home.list.SuccessSpacerFactory
import app.core.ArgumentDelegate
import filters.ViewHolderState as FilterType
import app.wallpaper.category.WallpaperListViewModel as BaseWallpaperViewModel
import app.wallpaper.category.HiltListFragmentBase
import app.wallpaper.category.SearchModel
import app.wallpaper.category.WallpaperListViewModel

open class WallpaperListFragment : HiltListFragmentBase<FragmentWallpaperListBinding, BaseWallpaperViewModel>(), WallpaperListCallbacks {

    override val viewModel: WallpaperListViewModel by viewModels()
    /**
     * Keyed by "filter_type", with NEWEST passed as the default.
     */
    private val filter: FilterType by ArgumentDelegate("filter_type", FilterType.NEWEST, FilterType::class.java)
    /**
     * Mirrors the view model's searchState. It is null until the first emission and again after
     * the view is destroyed.
     */
    var filterState: SearchModel? = null

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.rvWallpapers

    override fun getScreenView(): String? = null

    override fun onViewReady() {
        // The base setup runs before the filter is handed to the view model.
        super.onViewReady()
        viewModel.setFilterType(filter)
        Logger.logScreenView(getFilterScreenName())
        viewLifecycleOwner.lifecycleScope.launch { collectState() }
        // The title follows the list's state; the bottom banner takes the placement of its filter.
        viewLifecycleOwner.lifecycleScope.launch { CollectWallpapersCoroutine(this@WallpaperListFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { UpdateAdPlacementCoroutine(this@WallpaperListFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { CombineStatesCoroutine(this@WallpaperListFragment)() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every new wallpapers value triggers a model rebuild, which is how the favourite
            // flips made in onWallpaperChanged reach the screen.
            viewModel.wallpapers.collect { getRecyclerView()?.requestModelBuild() }
        }
        binding?.ivBack?.setOnClickListener { onBackPressed() }
        // Loading is queued only when a binding exists.
        if (binding != null) {
            launchWhenViewCreated { viewModel.loadWallpapers() }
        }
    }

    private suspend fun collectState() {
        viewModel.searchState.collect { state -> filterState = state }
    }

    /**
     * Unlisted filter types map to an empty name, so their click and back events become
     * "_Item_CLICK" and "_BACK".
     */
    fun getFilterScreenName(): String = when (filter) {
        FilterType.NEWEST -> "scFilter_Newest"
        FilterType.RANDOM -> "scFilter_Random"
        FilterType.MOST_FAVORITE -> "scFilter_Favourite"
        FilterType.VIP -> "scFilter_VIP"
        FilterType.MY_FAVORITE -> "scMyFavourite"
        FilterType.MY_DOWNLOADS -> "scMyDownload"
        FilterType.LIVE -> "scFilter_LIVE"
        FilterType.TRENDING -> "scFilter_Trending"
        else -> ""
    }

    /**
     * The returned handler does nothing, so no preview action is wired from this list.
     */
    override fun createPreviewHandler(screen: WallpaperScreen<*>?): () -> Unit = {}

    override fun onWallpaperSelected(screen: WallpaperScreen<*>?, wallpaper: Wallpaper) {
        // Taps are dropped until searchState has been collected at least once.
        if (filterState == null) return
        AppContextHolder.handleClickWithParams(
            "${getFilterScreenName()}_Item_CLICK",
            AdType.INTERSTITIAL,
            params = AnalyticsParams.wallpaperParams(wallpaper),
            callback = { openWallpaper(screen, wallpaper) }
        )
    }

    override fun onWallpaperChanged(wallpaper: Wallpaper) {
        // Only the My Favourites list reacts. For wallpaper id 7, "7" is added to or removed from
        // favoriteIds to match its new flag, and the list entry with id 7 has its isFavorite
        // flipped. That entry is matched by id, not by object.
        if (filterState?.filterType != FilterType.MY_FAVORITE) return
        val model = viewModel
        val isFavorite = wallpaper.isFavorite
        val preferences = model.preferences
        if (isFavorite) {
            preferences.favoriteIds = preferences.favoriteIds + wallpaper.id.toString()
        } else {
            preferences.favoriteIds = preferences.favoriteIds - wallpaper.id.toString()
        }
        val current = model.wallpapers.value
        model.wallpapers.value = current.map { if (it.id == wallpaper.id) it.copy(isFavorite = !it.isFavorite) else it }
    }

    override fun createItemDecoration(index: Int): SpacerModel? {
        val state = filterState
        val withCollections = (state?.category ?: state?.collection) != null
        val smallTheme = SuccessSpacerFactory.NO_RESULT_SMALL_THEME
        // A category or collection spacer on the last item takes priority over the filter spacers
        // and uses the small theme.
        if (withCollections && index == viewModel.wallpapers.value.size - 1) {
            return SpacerModel("scCategoryDetail_INLINE_List_$index", index, smallTheme)
        }
        val prefix = when (filter) {
            FilterType.NEWEST -> "scFilter_Newest_INLINE_List"
            FilterType.RANDOM -> "scFilter_Random_INLINE_List"
            FilterType.MOST_FAVORITE -> "scFilter_Favou_INLINE_List"
            FilterType.VIP -> "scFilter_VIP_INLINE_List"
            FilterType.MY_FAVORITE -> "scMyFavourite_INLINE_List"
            FilterType.MY_DOWNLOADS -> "scMyDownload_INLINE_List"
            FilterType.LIVE -> "sctabLive_INLINE_List"
            else -> null
        }
        // Inline ads go at position 2 and every 54 items after it
        return if (prefix != null && (index == 2 || index % 54 == 2)) {
            SpacerModel("${prefix}_$index", index, if (index == 2) CategorySpacerFactory.index else smallTheme)
        } else null
    }

    /**
     * On the My Favourites list every WallpaperViewItem is marked favourite, and elsewhere every
     * one is unmarked, whatever its own flag was. Other models pass through unchanged into a new
     * ArrayList.
     */
    override fun createWallpaperList(wallpapers: List<Wallpaper>, spacing: PaddingConfiguration?, index: WallpaperType?): ArrayList<EpoxyModel<*>> = super.createWallpaperList(wallpapers, spacing, index).map { item -> if (item is WallpaperViewItem) item.copy(isFavorite = filterState?.filterType == FilterType.MY_FAVORITE) else item }.toCollection(ArrayList())

    override fun onBackPressed() {
        val state = filterState
        // This is true for every filter except My Favourites and My Downloads, and also when
        // filterState is null, since null differs from both.
        val isFilterScreen = state?.filterType != FilterType.MY_FAVORITE && state?.filterType != FilterType.MY_DOWNLOADS
        AppContextHolder.handleClick("${getFilterScreenName()}_BACK", AdType.INTERSTITIAL, callback = { dismiss(isFilterScreen) })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperListBinding = FragmentWallpaperListBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        filterState = null
        super.onDestroyView()
    }

    companion object {
        /** Opens the list of [filterType] (argument "filter_type"). */
        @JvmStatic
        fun navigate(navController: NavController?, filterType: FilterType) {
            navController?.navigate(R.id.wallpaperListFragment, bundleOf("filter_type" to filterType))
        }
    }
}
