package com.wp3.screens.wallpaper

import ads.AppContextHolder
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
import app.ui.base.BackPressHandler
import app.ui.base.BaseViewBindingFragment
import app.wallpaper.category.DataState
import app.wallpaper.category.collectCategoryState
import app.home.list.CategorySpacerFactory
import app.home.list.SpacerModel
import app.home.list.SuccessSpacerFactory
import filters.ViewHolderState as FilterType
import app.wallpaper.category.BaseBindingFragment
import app.wallpaper.category.CategoryWallpaperViewModel
import app.wallpaper.category.SearchModel

class CategoryWallpaperFragment :
    BaseBindingFragment<FragmentWallpaperListBinding, CategoryWallpaperViewModel>(),
    BackPressHandler {

    val viewModel: CategoryWallpaperViewModel by viewModels()
    var filterState: SearchModel? = null

    override fun getBaseViewModel(): CategoryWallpaperViewModel = viewModel

    override fun getScreenView() = "scCategoryDetail"

    override fun onViewReady() {
        // Each present argument replaces one field of the current searchState via copy, so earlier
        // fields are kept. A value of the wrong type throws on the cast.
        arguments?.let { args ->
            viewModel.apply {
                args.getSerializable("tag")?.let { tag ->
                    wallpaperState.value = SearchModel.copy(wallpaperState.value, null, listOf(tag as Tag), null, null, null, 29)
                }
                args.getSerializable("category")?.let { category ->
                    wallpaperState.value = SearchModel.copy(wallpaperState.value, null, null, category as Category, null, null, 27)
                }
                args.getSerializable("filter_type")?.let { filterType ->
                    wallpaperState.value = SearchModel.copy(wallpaperState.value, null, null, null, filterType as FilterType, null, 23)
                }
                args.getSerializable("collection")?.let { collection ->
                    wallpaperState.value = SearchModel.copy(wallpaperState.value, null, null, null, null, collection as Collection, 15)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectState() }
        super.onViewReady()
        binding?.let {
            it.ivBack.setOnClickListener {
                onBackPressed()
            }
            HakiAdView.loadAd(it.adsContainerBottom)
            HakiAdView.loadAd(it.adsContainerTop)
        }
    }

    private suspend fun collectState() {
        collectCategoryState()
    }

    override fun findEpoxyRecyclerView(): EpoxyRecyclerView? = binding?.rvWallpapers

    @Suppress("UNCHECKED_CAST")
    override val wallpapersFlow: MutableStateFlow<DataState>
        get() = viewModel.state as MutableStateFlow<DataState>

    @Suppress("UNCHECKED_CAST")
    override fun currentWallpapers(): List<Wallpaper> = wallpapersFlow.value.wallpapers as List<Wallpaper>

    override fun createHeaderHandler(binding: FragmentWallpaperListBinding): () -> Unit {
        // Jumps back to the top only while otherWallpapers is empty. The returned handler just
        // asks for the next page.
        if (wallpapersFlow.value.otherWallpapers.isEmpty()) {
            binding.rvWallpapers.scrollToPosition(0)
        }
        return { viewModel.loadMore() }
    }

    override fun onWallpaperSelected(fragment: BaseViewBindingFragment<*>, wallpaper: Wallpaper) {
        // The wallpaper opens only from the interstitial callback, not directly on click.
        AppContextHolder.showInterstitialAdWithData(
            "scCategoryDetail_Theme_CLICK",
            AdType.INTERSTITIAL,
            params = AnalyticsParams.wallpaperParams(wallpaper),
            callback = { openWallpaper(fragment, wallpaper) }
        )
    }

    override fun createItemDecoration(index: Int): SpacerModel? {
        val noResultsTheme = SuccessSpacerFactory.NO_RESULT_SMALL_THEME
        // Spacers appear only when the search has a category or collection. Before searchState
        // first emits, filterState is null and no spacers are made.
        val spacerModel = if ((filterState?.category ?: filterState?.collection) != null) {
            // Inline ads go at position 2, every 54 items after it and at the last item
            when (index) {
                // Only position 2 uses CategorySpacerFactory.index as its theme. Every later
                // inline slot uses the small no-result theme.
                2 -> SpacerModel("scCategoryDetail_INLINE_List", index, if (index == 2) CategorySpacerFactory.index else noResultsTheme, true, null)
                else -> {
                    // Matches 56, 110, 164 and so on. Index 2 also satisfies this test but is
                    // caught by the case above, which gives it a different theme.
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
        // Dismissal likewise waits for the interstitial callback.
        AppContextHolder.showInterstitialAd("scCategoryDetail_BACK", AdType.INTERSTITIAL, callback = { dismiss() })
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
