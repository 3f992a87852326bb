/*
 * Shows the home wallpaper screen. Once the view is ready, it starts one coroutine per observer.
 * Two observers feed values from the activity-scoped shared view model into update coroutines. One
 * rebuilds the list from each combined state of the home view model, and one runs a refresh. On
 * resume it marks page 0 as current. Tile taps open the preview only after an interstitial. The
 * main activity's inline banner ads are loaded the first time any ready view reaches them.
 */
package com.wp3.screens.home

import app.ads.AppContextHolder as AdActions
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.base.BackPressHandler as TrackedScreen
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentHomeWallpaperBinding
import kotlinx.coroutines.launch
import app.di2.BrowseViewModel as SharedViewModel
import app.home.HiltHomeWallpaperFragment as BaseHomeFragment
import app.home.HomeEventHandler as HomeBackCallback
import app.home.CategoriesUpdateCoroutine
import app.home.HomeRefreshCoroutine
import app.home.HomeViewModel
import app.home.RecyclerStateCoroutine
import app.home.TagsUpdateCoroutine
import app.home.UiState
import kotlinx.coroutines.CoroutineScope
import analytics.AnalyticsParams
import androidx.navigation.NavOptions
import com.android.haki.ads.base.AdType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment

class HomeWallpaperFragment() :
   BaseHomeFragment<FragmentHomeWallpaperBinding>(),
    TrackedScreen {

    /**
     * Scoped to the activity, so every fragment of that activity asking for HomeViewModel gets
     * this same instance.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Alias of homeViewModel; the rest of the class reads state through this name.
     */
    val viewModel: HomeViewModel
        get() = homeViewModel

    companion object {
        /**
         * Page 0, returned by getPageId and written to currentPage on each resume.
         */
        private const val defaultType = 0
    }

    override fun onBackPressed() {
        // The callback built from this fragment and 2 runs only through AdActions.handleClick
        // under the "scMain_BACK" key, which hands it its argument.
        AdActions.handleClick("scMain_BACK", null) { HomeBackCallback(this, 2)(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so returning to this screen restores page 0 as current even
        // if another page changed it meanwhile.
        viewModel.currentPage.value = defaultType
    }

    override fun getScreenView(): String {
        return "scMain"
    }

    override fun getPageId(): Int {
        return defaultType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeWallpaperBinding {
        return FragmentHomeWallpaperBinding.inflate(inflater, container, false)
    }

    /** Republishes the shared categories into the home state. */
    private suspend fun observeHomeCategories() {
        val update = CategoriesUpdateCoroutine(this, null) as suspend (Any?) -> Unit
        // One update object serves the whole collection; collect keeps suspending for as long as
        // selectedTag goes on emitting.
        sharedViewModel.selectedTag.collect { update(it) }
    }

    /** Republishes the shared tags into the home state. */
    private suspend fun observeHomeTags() {
        val update = TagsUpdateCoroutine(this, null) as suspend (Any?) -> Unit
        sharedViewModel.selectedCollection.collect { update(it) }
    }

    /** Rebuilds the home list from each combined state. */
    private suspend fun observeHomeState() {
        // States arriving while binding is null are dropped. Otherwise a new
        // RecyclerStateCoroutine is built for each state and run at once inside the collector.
        viewModel.combinedState.collect { state ->
            binding?.let { RecyclerStateCoroutine(this, it, state as UiState, null).invokeSuspend(Unit) }
        }
    }

    /** Loads the trending wallpapers for this view. */
    private suspend fun observeHomeBinding(binding: FragmentHomeWallpaperBinding) {
        (HomeRefreshCoroutine(this, null) as suspend CoroutineScope.() -> Unit).invoke(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A trending wallpaper's tap (the home list's tiles call it; DeferredAdAction 7 and
     * WallpaperActionHandler 12 written here): its preview opens after the interstitial.
     */
    fun onClick(wallpaper: Wallpaper) {
        // Without a main activity the tap does nothing; with one, the interstitial click is
        // wrapped in runWithAd.
        getMainActivity()?.runWithAd {
            AdActions.handleClickWithParams("sctabHome_ItemTheme_CLICK", AdType.INTERSTITIAL, AnalyticsParams.wallpaperParams(wallpaper)) {
                // launchSingleTop keeps a second preview from being stacked when one is already on
                // top of the back stack.
                getNavigator()?.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper), NavOptions.Builder().setLaunchSingleTop(true).build())
            }
        }
    }

    override fun onViewReady() {
        binding?.run {
            // Each observer needs its own coroutine because collect does not return until its flow
            // ends, so calling them in sequence would leave the later ones waiting.
            viewLifecycleOwner.lifecycleScope.launch {
                observeHomeCategories()
            }

            launchWithLifecycle(this@HomeWallpaperFragment) {
                observeHomeState()
            }

            launchWithLifecycle(this@HomeWallpaperFragment) {
                observeHomeTags()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                observeHomeBinding(this@run)
            }
        }

        // Init Ads
        getMainActivity()?.let {
            // The flag lives on the activity and is set before loading. The top and bottom inline
            // containers therefore load once per activity, even when this view is rebuilt.
            if (!it.adInitialized) {
                it.adInitialized = true
                HakiAdView.loadAd(it.binding.bottomInlineContainer)
                HakiAdView.loadAd(it.binding.topInlineContainer)
            }
        }
    }
}
