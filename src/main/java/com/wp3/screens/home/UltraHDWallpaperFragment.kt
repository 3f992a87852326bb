/*
 * Shows the 4K wallpaper list by filling in its base class's hooks. The activity-scoped
 * Get4KWallpapersUseCase serves as the list view model. Each tapped wallpaper launches a
 * TrackWallpaperClickContinuation, and the binding's epoxyRecyclerView gets inline ad models at
 * fixed positions. Back press opens the home bottom sheet through the ad click handler.
 */
package com.wp3.screens.home

import app.ads.AppContextHolder as AdActions
import app.home.list.HeadAdLayout
import app.home.list.SpacerModel as InlineAdModel
import app.home.list.LoopAdLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingFragment as BaseFragment
import app.ui.base.BackPressHandler as TrackedScreen
import app.dialog.HomeBottomSheet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.wp3.databinding.FragmentUltraHdWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.launch
import app.wallpaper.category.WallpaperListViewModel
import app.home.HiltUltraHDWallpaperFragment as BaseUltraHDWallpaperFragment
import app.home.Get4KWallpapersUseCase as UltraHDWallpaperViewModel

class UltraHDWallpaperFragment() :
    BaseUltraHDWallpaperFragment<FragmentUltraHdWallpaperBinding, UltraHDWallpaperViewModel>(),
    TrackedScreen {

    /**
     * Activity-scoped, so the loaded list is kept across rebuilds of this fragment's view.
     */
    override val viewModel: UltraHDWallpaperViewModel by activityViewModels()

    companion object {
        private const val defaultType = 0
    }

    override fun getBaseViewModel(): WallpaperListViewModel {
        return viewModel
    }

    override fun onWallpaperSelected(fragment: BaseFragment<*>, wallpaper: Wallpaper) {
        // Runs in the scope of the given fragment, so leaving that fragment's view cancels the
        // tracking work.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            (app.home.TrackWallpaperClickContinuation(wallpaper, this@UltraHDWallpaperFragment, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)()
        }
    }

    override fun createItemDecoration(position: Int): EpoxyModel<*>? {
        // Positions 2, 56, 110 and so on carry an ad model. Only position 2 uses
        // HeadAdLayout.ULTRA_HD; the repeats use LoopAdLayout.DEFAULT, and every other position
        // returns null.
        return if(position == 2 || position % 54 == 2) {
            InlineAdModel(
                "sctab4K_INLINE_ItemList",
                position,
                if(position == 2) HeadAdLayout.ULTRA_HD else LoopAdLayout.DEFAULT,
                true,
                null
            )
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // Goes through the "scMain_BACK" handler; nothing is shown if no main activity is
        // attached.
        AdActions.handleClick("scMain_BACK", null) { getMainActivity()?.showBottomSheet(HomeBottomSheet()) }
    }

    override fun getScreenView(): String {
        return "sctab4K"
    }

    override fun getPageId(): Int {
        return defaultType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUltraHdWallpaperBinding {
        return FragmentUltraHdWallpaperBinding.inflate(inflater, container, false)
    }

    override fun findEpoxyRecyclerView(): EpoxyRecyclerView? {
        // Unlike the live list, the list here is a child view of the binding rather than its root;
        // null without a view.
        return binding?.run {
            this.epoxyRecyclerView
        }
    }
}
