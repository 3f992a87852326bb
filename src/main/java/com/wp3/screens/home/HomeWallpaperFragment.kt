package com.wp3.screens.home

import adflow.AdActions
import ads.HomeTabListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.TrackedScreen
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentHomeWallpaperBinding
import kotlinx.coroutines.launch
import shared.SharedViewModel
import wallpapers.BaseHomeFragment
import wallpapers.HomeBackCallback
import wallpapers.HomeTabHost
import app.home.HomeViewModel

/**
 * Tab host for the main wallpaper screen. Its view models are activity-scoped, so other fragments
 * in the same activity share them.
 */
class HomeWallpaperFragment() :
   BaseHomeFragment<FragmentHomeWallpaperBinding>(),
    HomeTabListener,
    HomeTabHost, TrackedScreen {

    val homeViewModel: HomeViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()

    val viewModel: HomeViewModel
        get() = homeViewModel

    companion object {
        private const val defaultType = 0
    }

    override fun onBackPressed() {
        AdActions.runAfterAd("scMain_BACK", null, HomeBackCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Set the shared current page back to this tab's id (0) each time it resumes, so the
        // activity-wide state always matches the visible tab.
        viewModel.currentPage.setValue(defaultType)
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

    override fun onViewReady() {
        binding?.run {
            // Coroutines in the view lifecycle scope are cancelled when the view is destroyed, so
            // an observer never touches a dead binding.
            viewLifecycleOwner.lifecycleScope.launch {
                observeHomeCategories()
            }

            launchWithLifecycle {
                observeHomeState()
            }

            launchWithLifecycle {
                observeHomeTags()
            }

            viewLifecycleOwner.lifecycleScope.launch {
                observeHomeBinding(this@run)
            }
        }

        // Init Ads
        getMainActivity()?.let {
            // The flag lives on the activity, so both inline ads load once per activity, not each
            // time this view is recreated.
            if (!it.adInitialized) {
                it.adInitialized = true
                HakiAdView.loadAd(it.binding.bottomInlineContainer)
                HakiAdView.loadAd(it.binding.topInlineContainer)
            }
        }
    }
}
