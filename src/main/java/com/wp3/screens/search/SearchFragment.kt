/*
 * A search screen whose list is rebuilt from the fragment-scoped SearchViewModel's searchState.
 * Rendering adds the header rows, then the wallpapers with a spacer row before certain positions,
 * then the footer rows. Wallpaper taps, tag taps and back presses each go through AppContextHolder
 * with an event name before their action runs. A tag tap writes a new SearchState into the flow.
 * Tag loading is started from launchCollectors under the fragment's lifecycle.
 */
package com.wp3.screens.search

import app.home.list.CategorySpacerFactory
import app.home.list.SpacerModel
import app.ads.AppContextHolder
import app.search.BaseHiltFragment
import app.search.SearchControllerLambda
import app.search.SearchTagsLoader
import app.search.SearchViewModel
import app.ui.base.BaseViewBindingFragment
import app.ui.base.BackPressHandler as ListScreen
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.wp3.features.tags.Tag
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentSearchBinding
import com.wp3.features.wallpaper.Wallpaper
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlinx.coroutines.flow.StateFlow
import analytics.AnalyticsParams
import app.search.SearchState
import app.search.SearchTagState
import app.di2.BrowseViewModel
import kotlinx.coroutines.Job

class SearchFragment : BaseHiltFragment<FragmentSearchBinding, SearchViewModel>(), ListScreen {

    companion object {
        private const val defaultIndex = 0
        @JvmField val stability = 0
    }

    /**
     * Cancelled and cleared in onDestroyView before the base class tears the view down.
     */
    @JvmField var searchJob: Job? = null

    private val searchViewModel: SearchViewModel by viewModels()
    val sharedViewModel: BrowseViewModel by activityViewModels()
    /**
     * Resolves to the fragment-scoped model, while sharedViewModel is scoped to the activity.
     */
    override val viewModel: SearchViewModel
        get() = searchViewModel

    /**
     * The list is cast without a check, so its elements must really be Wallpaper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun currentWallpapers(): List<Wallpaper> = viewModel.searchState.value.wallpaper as List<Wallpaper>

    override val wallpapersFlow: StateFlow<*>
        get() = viewModel.searchState


    /**
     * Builds the footer controller with index 0, while the item and back controllers use 1 and 2.
     */
    fun footerBindMethod(screen: BaseViewBindingFragment<*>): SearchControllerLambda =
        SearchControllerLambda(this, defaultIndex)


    fun itemBindMethod(binding: FragmentSearchBinding): SearchControllerLambda =
        SearchControllerLambda(this, 1)


    override fun onWallpaperSelected(f: BaseViewBindingFragment<*>?, wallpaper: Wallpaper) {
        // The event name depends on whether the query is empty, and the wallpaper is opened only
        // inside the callback given to handleClickWithParams.
        AppContextHolder.handleClickWithParams(
            if (viewModel.isEmptyQuery) "scSearch_SuggestItem_CLICK" else "scSearch_ResultItem_CLICK",
            AdType.INTERSTITIAL,
            AnalyticsParams.wallpaperParams(wallpaper),
        ) { openWallpaper(f, wallpaper) }


    }


    /**
     * A spacer goes before index 2 as a header, then before every index where i % 30 == 2 (32, 62,
     * …). Index 2 also meets the modulo test, but the first branch wins.
     */
    override fun createItemDecoration(i: Int): EpoxyModel<*>? {
        val key =
            when {
                i == 2 -> CategorySpacerFactory.HEADER
                i % 30 == 2 -> CategorySpacerFactory.ITEM
                else -> null
            }


        // Returns null when no spacer applies, and the list then adds only the wallpaper row.
        return key?.let {
            SpacerModel(
                if (viewModel.isEmptyQuery) "scSearchSuggest_INLINE_List" else "scSearchResult_INLINE_List",
                i,
                it,
                true,
                null
            )
        }
    }


    override fun onBackPressed() {
        // Logs the back event, then runs the index 2 controller with whatever the callback
        // receives.
        AppContextHolder.handleClick("scSearch_BACK", AdType.INTERSTITIAL) { SearchControllerLambda(this, 2).invoke(it) }
    }


    override fun getScreenView(): String = "scSearch"


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchBinding =
        FragmentSearchBinding.inflate(inflater, container, false)


    override fun loadBottomAd() {
        super.loadBottomAd()
        // The bottom ad is loaded only while a binding exists.
        binding?.let { HakiAdView.loadAd(it.adsContainerBottom) }
    }


    override fun launchCollectors() {
        launchWithLifecycle(this) { SearchTagsLoader(this).invoke() }
    }


    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.recyclerView

    /** The search header, tags and title, then the wallpapers with their ads, then the loading row. */
    override fun renderWallpapers(binding: FragmentSearchBinding, wallpapers: List<Wallpaper>, headerActionHandler: Function<Unit>, footerActionHandler: Function<Unit>) {
        getRecyclerView()?.withModels {
            itemBindMethod(binding).invoke(this)
            // Decoration indexes count positions in the wallpaper list, not in the whole model
            // list, so header rows added above do not shift them.
            createWallpaperList(wallpapers, null, null).forEachIndexed { index, item ->
                createItemDecoration(index)?.let { add(it) }
                add(item)
            }
            footerBindMethod(this@SearchFragment).invoke(this)
        }
    }

    /** A tag tap ("scSearch_Tag_Click") flips that tag in the search state; the search follows. */
    @Suppress("UNCHECKED_CAST")
    fun onTagClick(tag: Tag, selected: Boolean) {
        AppContextHolder.handleClick("scSearch_Tag_Click") {
            val state = viewModel.searchState
            // Tags match by equality. The matched tag becomes the opposite of the passed selected
            // flag, not of its stored one, and other tags keep their state.
            val tags = (state.value.tags as List<SearchTagState>).map { if (it.tag == tag) it.copy(selected = !selected) else it }
            // The wallpapers are carried over unchanged, so only the tag list changes in the new
            // state.
            state.value = SearchState(tags, state.value.wallpaper)
        }
    }

    override fun onDestroyView() {
        searchJob?.cancel()
        searchJob = null
        super.onDestroyView()
    }
}
