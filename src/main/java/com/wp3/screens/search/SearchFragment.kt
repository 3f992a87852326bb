package com.wp3.screens.search

import app.home.list.CategorySpacerFactory
import app.home.list.SpacerModel
import adflow.AppContextHolder
import app.search.BaseHiltFragment
import app.search.SearchControllerLambda
import app.search.SearchTagsLoader
import app.search.SearchViewModel
import app.ui.base.BaseViewBindingFragment
import listscreen.ListScreen
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import callbacks.ActionCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.G_2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentSearchBinding
import com.wp3.features.wallpaper.Wallpaper
import android.view.LayoutInflater
import android.view.ViewGroup
import flowstate.MutableLanguageState
import adparams.AdKeyBuilder
import app.wallpaper.listeners.UiActionHandler
import app.di2.BrowseViewModel
import kotlinx.coroutines.Job

class SearchFragment : BaseHiltFragment<FragmentSearchBinding, SearchViewModel>(), ListScreen {

    companion object {
        private const val defaultIndex = 0
    }

    private var searchJob: Job? = null

    private val searchViewModel: SearchViewModel by viewModels()
    private val sharedViewModel: BrowseViewModel by activityViewModels()
    override val viewModel: SearchViewModel
        get() = searchViewModel

    override val items: List<Wallpaper>?
        get() = viewModel.searchState.value.wallpaper

    override val itemsFlow: MutableLanguageState
        get() = viewModel.searchState


    /**
     * The footer, item and back-press handlers pass indices 0, 1 and 2 to SearchControllerLambda,
     * and each value must stay distinct.
     */
    override fun footerBindMethod(screen: BaseViewBindingFragment<*, *>): ActionCallback =
        SearchControllerLambda(this, defaultIndex)


    override fun itemBindMethod(binding: FragmentSearchBinding): ActionCallback =
        SearchControllerLambda(this, 1)


    override fun onWallpaperClick(f: BaseViewBindingFragment<*, *>, wallpaper: Wallpaper) {
        // An empty query means the list shows suggestions, so the event name separates suggestion
        // clicks from result clicks.
        AppContextHolder.showInterstitialForItem(
            if (viewModel.isEmptyQuery) "scSearch_SuggestItem_CLICK" else "scSearch_ResultItem_CLICK",
            AdType.INTERSTITIAL,
            AdKeyBuilder.build(wallpaper),
            UiActionHandler(this, f, wallpaper, 9),
            12
        )


    }


    override fun createInlineAd(i: Int): G_2? {
        val key =
            when {
                // This check must come first, because 2 also satisfies i % 30 == 2 and would
                // otherwise be keyed as ITEM.
                i == 2 -> CategorySpacerFactory.HEADER
                // Inline ad slots sit at position 2 as a HEADER and then every 30 positions after
                // (32, 62, 92) as ITEM; every other position gets no ad.
                i % 30 == 2 -> CategorySpacerFactory.ITEM
                else -> null
            }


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
        AppContextHolder.showInterstitial("scSearch_BACK", AdType.INTERSTITIAL, SearchControllerLambda(this, 2), 4)
    }


    override fun getAnalyticsName(): String = "scSearch"


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentSearchBinding.inflate(inflater, container, false)


    override fun loadBottomAd() {
        super.loadBottomAd()
        // The binding is null once the view is destroyed, so no bottom ad is loaded then.
        binding?.let { HakiAdView.loadAd(it.adsContainerBottom) }
    }


    override fun launchCollectors() {
        launchWithLifecycle(SearchTagsLoader(this, null))
    }


    override fun getRecyclerView(): EpoxyRecyclerView? = binding?.recyclerView

    override fun onDestroyView() {
        // Cancelled before super.onDestroyView so a pending search cannot outlive the view;
        // clearing it makes a second call harmless.
        searchJob?.cancel()
        searchJob = null
        super.onDestroyView()
    }
}
