/*
 * Shows the VIP wallpaper list by filling in its base class's hooks, with the activity-scoped
 * GetPremiumWallpapersUseCase as list view model. A tap shows an interstitial and then opens the
 * preview directly, without launching a coroutine. The root list gets inline ad models at fixed
 * positions. Back press shows the home bottom sheet as a dialog, with no ad click handler around
 * it.
 */
package com.wp3.screens.home

import app.ads.AppContextHolder as AdActions
import app.home.list.HeadAdLayout
import app.home.list.SpacerModel as InlineAdModel
import app.home.list.LoopAdLayout
import analytics.AnalyticsParams as WallpaperParams
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingFragment as BaseFragment
import app.ui.base.BackPressHandler as TrackedScreen
import app.home.WallpaperPreviewActions
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.android.haki.ads.base.AdType
import com.wp3.databinding.FragmentVipWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import app.dialog.HomeBottomSheet as BackPressDialog
import app.wallpaper.category.WallpaperListViewModel
import app.home.HiltVipWallpaperFragment as BaseVipWallpaperFragment
import app.home.GetPremiumWallpapersUseCase as VipWallpaperViewModel

class VipWallpaperFragment() :
    BaseVipWallpaperFragment<FragmentVipWallpaperBinding, VipWallpaperViewModel>(),
    TrackedScreen {

    /**
     * Activity-scoped, shared by all fragments of the activity that ask for it.
     */
    override val viewModel: VipWallpaperViewModel by activityViewModels()

    companion object {
        private const val defaultType = 0
    }

    override fun getBaseViewModel(): WallpaperListViewModel {
        return viewModel
    }

    override fun onWallpaperSelected(fragment: BaseFragment<*>, wallpaper: Wallpaper) {
        // The preview action runs only as the callback of this interstitial click, carrying the
        // wallpaper's analytics params.
        AdActions.handleClickWithParams(
            "sctabVIP_Item_CLICK",
            AdType.INTERSTITIAL,
            WallpaperParams.wallpaperParams(wallpaper),
        ) { WallpaperPreviewActions.showPreview(fragment, wallpaper) }
    }

    override fun createItemDecoration(position: Int): EpoxyModel<*>? {
        // Position 2 takes HeadAdLayout.VIP, and positions 56, 110 and so on take
        // LoopAdLayout.DEFAULT; for example, position 57 gets null.
        return if(position == 2 || position % 54 == 2) {
            InlineAdModel(
                "sctabVIP_INLINE_ItemList",
                position,
                if(position == 2) HeadAdLayout.VIP else LoopAdLayout.DEFAULT,
                true,
                null
            )
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // The sheet is opened with showDialog rather than showBottomSheet and skips the back-press
        // ad handler that the other tabs use.
        val dialog = BackPressDialog()
        getMainActivity()?.showDialog(dialog)
    }

    override fun getScreenView(): String {
        return "sctabVIP"
    }

    override fun getPageId(): Int {
        return defaultType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipWallpaperBinding {
        return FragmentVipWallpaperBinding.inflate(inflater, container, false)
    }

    override fun findEpoxyRecyclerView(): EpoxyRecyclerView? {
        // The binding root is the list itself; the result is null when there is no view.
        return binding?.run {
            this.root
        }
    }
}
