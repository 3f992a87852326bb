/*
 * Screen that pages through wallpapers in a ViewPager2 and applies the selected one. onViewReady
 * reads an optional "wallpaper" argument into the view model and sets up the pager with its
 * adapter, page callback and transformer. It then starts coroutines on the view lifecycle that
 * load, observe and show wallpapers and events. The set button takes the view model's selected
 * wallpaper and runs doubleWallpaperTask inside the main activity's runWithAd callback. Back,
 * whether from the back press or the back button, goes through handling tagged as an interstitial
 * click before popping the navigator.
 */
package com.wp3.screens.doublewallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppContextHolder
import app.ext.setOnSingleClickListener
import app.holder.FragmentHolder
import app.ui.base.BackPressHandler
import app.ui.base.BaseViewBindingFragment
import app.wallpaper.work.FragmentCallback as BackClickAction
import app.wallpaper.work.collectWallpapersCoroutine as CollectWallpapersCoroutine
import app.wallpaper.work.collectWhenResumedCoroutine as CollectWhenResumedCoroutine
import app.wallpaper.work.DefaultOption
import app.wallpaper.work.DoubleWallpaperAdapter
import app.wallpaper.work.DoubleWallpaperViewModel
import app.wallpaper.work.HiltFragmentBase
import app.wallpaper.work.doubleWallpaperTask
import app.wallpaper.work.loadAndShowWallpapersCoroutine as LoadAndShowWallpapersCoroutine
import app.wallpaper.work.observeEventsWhenResumedCoroutine as ObserveEventsWhenResumedCoroutine
import app.wallpaper.work.observeWallpapersWhenResumedCoroutine as ObserveWallpapersWhenResumedCoroutine
import app.wallpaper.work.showWallpaperFragmentCoroutine as ShowWallpaperFragmentCoroutine
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentDoubleWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.launch

class DoubleWallpaperFragment : HiltFragmentBase<FragmentDoubleWallpaperBinding>(), BackPressHandler {

    companion object

    val viewModel: DoubleWallpaperViewModel by viewModels()

    /**
     * The adapter is created on first access and held by the fragment, so the same instance is
     * reattached when the view is recreated.
     */
    @JvmField val pagerAdapter = lazy {
        DoubleWallpaperAdapter()
    }

    override fun onBackPressed() {
        // Navigation is popped only in the callback of the interstitial-tagged click handling.
        AppContextHolder.handleClick(
            "scDoubleWP_BACK",
            AdType.INTERSTITIAL,
        ) { getNavigator()?.popBackStack() }
    }

    override fun onDestroyView() {
        binding?.viewPager?.unregisterOnPageChangeCallback(FragmentHolder(this, 3))
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getScreenView(): String = "scDoubleWP"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDoubleWallpaperBinding =
        FragmentDoubleWallpaperBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // With no binding nothing is set up. A missing "wallpaper" argument leaves
        // currentWallpaper unchanged, and any other serialized type fails the cast.
        binding?.also { binding ->
            arguments?.let { bundle ->
                bundle.getSerializable("wallpaper")?.let { viewModel.currentWallpaper = it as Wallpaper }
            }

            binding.viewPager.registerOnPageChangeCallback(FragmentHolder(this, 3))
            binding.viewPager.setClipToPadding(false)
            // Keeps one page on each side of the current page laid out.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.setPageTransformer(DefaultOption.INSTANCE)
            binding.viewPager.adapter = pagerAdapter.value

            viewLifecycleOwner.lifecycleScope.launch {
                ObserveWallpapersWhenResumedCoroutine(this@DoubleWallpaperFragment)
            }
            viewLifecycleOwner.lifecycleScope.launch {
               CollectWallpapersCoroutine(this@DoubleWallpaperFragment)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                CollectWhenResumedCoroutine(this@DoubleWallpaperFragment ,binding)
            }

            binding.llSetWallpaper.setOnClickListener {
                // A tap with no selected wallpaper is ignored.
                val wallpaper = viewModel.selectedWallpaper.value ?: return@setOnClickListener
                // The task starts only when runWithAd calls back, and it is launched through
                // launchWithLifecycle.
                getMainActivity()?.runWithAd { BaseViewBindingFragment.launchWithLifecycle(this) { doubleWallpaperTask(wallpaper, this) } }
            }
            binding.flBack.setOnSingleClickListener(
                BackClickAction(this, 0)
            )

            // Loading and showing are started through launchWithLifecycle, while the observers
            // above use the view lifecycle scope directly.
            launchWithLifecycle(this) {
                LoadAndShowWallpapersCoroutine(this@DoubleWallpaperFragment)
            }
            launchWithLifecycle(this) {
                ShowWallpaperFragmentCoroutine(this@DoubleWallpaperFragment)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                ObserveEventsWhenResumedCoroutine(this@DoubleWallpaperFragment)
            }

            with(binding) {
                // The bottom ad is loaded again on each view creation.
                HakiAdView.loadAd(adsContainerBottom)
            }
        }
    }
}
