/*
 * Shows a wallpaper list narrowed by a tag, category, filter type or collection. Each argument
 * found is copied into the view model's search state before state collection is launched and
 * before the base class's setup runs. The base class works the list through getRecyclerView,
 * wallpapersFlow, currentWallpapers and the item-decoration hook. Item taps and back presses go
 * through an interstitial-ad click handler, and its callback does the actual navigation. Inline ad
 * spacers appear only while filterState holds a category or collection.
 */
package com.wp3.screens.wallpaper

import app.ads.AppContextHolder
import analytics.AnalyticsParams
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentWallpaperListBinding
import com.wp3.features.categories.Category
import com.wp3.features.collections.Collection
import com.wp3.features.tags.Tag
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ui.base.BackPressHandler as WallpaperListCallbacks
import app.ui.base.BaseViewBindingFragment as WallpaperScreen
import app.home.list.CategorySpacerFactory
import app.home.list.SpacerModel
import app.home.list.SuccessSpacerFactory
import filters.ViewHolderState as FilterType
import app.wallpaper.category.HiltFragmentBase as BaseBindingFragment
import app.wallpaper.category.DataState as CategoryState
import app.wallpaper.category.collectCategoryState
import app.wallpaper.category.copy
import app.wallpaper.category.CategoryWallpaperViewModel
import app.wallpaper.category.SearchModel

class CategoryWallpaperFragment :
    BaseBindingFragment<FragmentWallpaperListBinding, CategoryWallpaperViewModel>(),
    WallpaperListCallbacks {

    override val viewModel: CategoryWallpaperViewModel by viewModels()
    /**
     * Read by createItemDecoration to decide whether inline ad spacers appear. It is cleared when
     * the view is destroyed.
     */
    var filterState: SearchModel? = null

    override fun getScreenView() = "scCategoryDetail"

    override fun onViewReady() {
        // Each key present replaces only its own field through a separate copy of searchState, and
        // a missing key leaves that field as it was. The casts throw if a key holds a value of
        // another type.
        arguments?.let { args ->
            viewModel.apply {
                args.getSerializable("tag")?.let { tag ->
                    searchState.value = searchState.value.copy(tags = listOf(tag as Tag))
                }
                args.getSerializable("category")?.let { category ->
                    searchState.value = searchState.value.copy(category = category as Category)
                }
                args.getSerializable("filter_type")?.let { filterType ->
                    searchState.value = searchState.value.copy(filterType = filterType as FilterType)
                }
                args.getSerializable("collection")?.let { collection ->
                    searchState.value = searchState.value.copy(collection = collection as Collection)
                }
            }
        }
        // By this point the search state already holds every argument, so the first collected
        // state reflects them.
        viewLifecycleOwner.lifecycleScope.launch { collectState() }
        super.onViewReady()
        binding?.let {
            it.ivBack.setOnClickListener {
                onBackPressed()
            }
            // Both the bottom and the top banner containers load an ad.
            HakiAdView.loadAd(it.adsContainerBottom)
            HakiAdView.loadAd(it.adsContainerTop)
        }
    }

    private suspend fun collectState() {
        collectCategoryState()
    }

    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.rvWallpapers

    override val wallpapersFlow: MutableStateFlow<CategoryState>
        get() = viewModel.uiState

    @Suppress("UNCHECKED_CAST")
    override fun currentWallpapers(): List<Wallpaper> = viewModel.uiState.value.wallpapers as List<Wallpaper>

    /**
     * Jumps to the top at once only when the state has no other wallpapers. The returned handler
     * asks the view model for more items.
     */
    override fun createHeaderHandler(binding: FragmentWallpaperListBinding): () -> Unit {
        if (viewModel.uiState.value.otherWallpapers.isEmpty()) {
            binding.rvWallpapers.scrollToPosition(0)
        }
        return { viewModel.loadMore() }
    }

    /**
     * The click is logged under the category-detail event with the wallpaper's analytics params
     * and gated by an interstitial. The wallpaper opens only in the callback.
     */
    override fun onWallpaperSelected(screen: WallpaperScreen<*>?, wallpaper: Wallpaper) {
        AppContextHolder.handleClickWithParams(
            "scCategoryDetail_Theme_CLICK",
            AdType.INTERSTITIAL,
            params = AnalyticsParams.wallpaperParams(wallpaper),
            callback = { openWallpaper(screen, wallpaper) }
        )
    }

    override fun createItemDecoration(index: Int): SpacerModel? {
        val noResultsTheme = SuccessSpacerFactory.NO_RESULT_SMALL_THEME
        // With 130 wallpapers, spacers land at index 2 (first theme), at 56 and 110 (index % 54 ==
        // 2), and at the last index, 129 (small theme). Every other index gets none. Index 2 is
        // matched by the when branch before the modulo check, so it always takes
        // CategorySpacerFactory.index.
        val spacerModel = if ((filterState?.category ?: filterState?.collection) != null) {
            // Inline ads go at position 2, every 54 items after it and at the last item
            when (index) {
                2 -> SpacerModel("scCategoryDetail_INLINE_List", index, if (index == 2) CategorySpacerFactory.index else noResultsTheme, true, null)
                else -> {
                    if (index % 54 == 2) {
                        SpacerModel("scCategoryDetail_INLINE_List", index, noResultsTheme, true, null)
                    } else if (index == viewModel.wallpapers.value.size - 1) {
                        SpacerModel("scCategoryDetail_INLINE_List", index, noResultsTheme, true, null)
                    } else null
                }
            }
        } else null
        return spacerModel
    }

    override fun onBackPressed() {
        // The screen is dismissed only from the callback, after the interstitial handling.
        AppContextHolder.handleClick("scCategoryDetail_BACK", AdType.INTERSTITIAL, callback = { dismiss() })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWallpaperListBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        filterState = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
