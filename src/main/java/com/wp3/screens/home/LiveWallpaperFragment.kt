/*
 * Shows the live wallpaper list by filling in the hooks of its base class. The activity-scoped
 * LiveWallpaperViewModel serves as the list view model, and each tapped wallpaper starts a
 * LiveWallpaperClickCoroutine. The list, which is the binding root, gets inline ad models at fixed
 * positions. Back press opens the home bottom sheet through the ad click handler.
 */
package com.wp3.screens.home

import app.ads.AppContextHolder as AdActions
import app.home.list.SpacerModel as InlineAdModel
import app.home.list.NativeAdLayout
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
import com.wp3.R
import com.wp3.databinding.FragmentLiveWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.launch
import app.wallpaper.category.WallpaperListViewModel
import app.home.HiltLiveWallpaperFragment as BaseLiveWallpaperFragment
import app.home.LiveWallpaperViewModel

class LiveWallpaperFragment() :
    BaseLiveWallpaperFragment<FragmentLiveWallpaperBinding, LiveWallpaperViewModel>(),
    TrackedScreen {

    /**
     * Scoped to the activity, so its list state outlives this fragment's view.
     */
    override val viewModel: LiveWallpaperViewModel by activityViewModels()

    companion object {
        private const val defaultType = 0
    }

    override fun getBaseViewModel(): WallpaperListViewModel {
        return viewModel
    }

    override fun onWallpaperSelected(fragment: BaseFragment<*>, wallpaper: Wallpaper) {
        // Launched in the scope of the fragment passed in, not this one, so the click work is
        // cancelled when that fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            (app.home.LiveWallpaperClickCoroutine(this@LiveWallpaperFragment, fragment, wallpaper, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)()
        }
    }

    override fun createItemDecoration(position: Int): EpoxyModel<*>? {
        // Position 2 and every 54th position after it (56, 110, …) get an ad model. Position 2
        // uses the list layout, later ones the loop layout, and positions such as 3 or 55 get
        // null.
        return if(position == 2 || position % 54 == 2) {
            InlineAdModel(
                "sctabLive_INLINE_ItemList",
                position,
                NativeAdLayout(if(position == 2) R.layout.layout_ad_native_sctab_list else R.layout.layout_ad_native_sctab_list_loop),
                true,
                null
            )
        } else {
            null
        }
    }

    override fun onBackPressed() {
        // Under "scMain_BACK"; the bottom sheet shows only when a main activity is attached.
        AdActions.handleClick("scMain_BACK", null) { getMainActivity()?.showBottomSheet(HomeBottomSheet()) }
    }

    override fun getScreenView(): String {
        return "sctabLive"
    }

    override fun getPageId(): Int {
        return defaultType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveWallpaperBinding {
        return FragmentLiveWallpaperBinding.inflate(inflater, container, false)
    }

    override fun findEpoxyRecyclerView(): EpoxyRecyclerView? {
        // The binding root is itself the list and is returned as is; the result is null while no
        // view exists.
        return binding?.run {
            this.root
        }
    }
}
