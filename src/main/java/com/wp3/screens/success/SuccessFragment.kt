/*
 * Shows the screen that follows applying a wallpaper. It reads the applied wallpaper from its
 * arguments, has the view model load it and its related data, then collects the view model's UI
 * state for the life of the view, storing each state locally and passing it to a list collector.
 * It also loads a banner ad, may offer a rating dialog on resume, and sends tapped wallpapers to
 * the preview.
 */
package com.wp3.screens.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.success.ui.SuccessListCollector
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentSuccessBinding
import com.wp3.dialog.RatingDialogFragment
import com.wp3.features.wallpaper.Wallpaper
import java.util.HashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.success.ui.HiltFragmentBase
import success.SuccessViewModel
import app.core.WallpaperPreferences
import com.wp3.R

class SuccessFragment : HiltFragmentBase<FragmentSuccessBinding>() {

    private val viewModel: SuccessViewModel by viewModels()
    private val mutableState = MutableStateFlow<Any?>(null)
    private val itemCache = HashMap<Any, Any>()

    /**
     * Both are reset before the base class tears the view down, so a recreated view starts with no
     * stored state and an empty cache.
     */
    override fun onDestroyView() {
        mutableState.value = null
        itemCache.clear()
        super.onDestroyView()
    }

    override fun getScreenView() = "scSuccess"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSuccessBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // The rating dialog is offered on the 2nd and 5th visit only
        if (WallpaperPreferences.applyCount == 2L || WallpaperPreferences.applyCount == 5L) {
            // The bump moves the count off 2 or 5, so each of those values triggers only once: 2
            // becomes 3, and later resumes skip until the count reaches 5. The bump happens even
            // when showLogicRating suppresses the dialog.
            WallpaperPreferences.applyCount = WallpaperPreferences.applyCount + 1L
            if (!WallpaperPreferences.showLogicRating) {
                val dialog = RatingDialogFragment { _, _ -> }
                getMainActivity()?.showDialog(dialog)
            }
        }
    }

    override fun onViewReady() {
        // Without this argument neither load runs, but state collection and the ad still start.
        arguments?.getSerializable("KEY_WALLPAPER")?.let { wallpaper ->
            viewModel.loadWallpaper(wallpaper as Wallpaper)
            viewModel.loadData()
        }
        binding?.let {
            viewLifecycleOwner.lifecycleScope.launch { collectState() }
            HakiAdView.loadAd(it.adsContainer)
        }
    }

    private suspend fun collectState() {
        // Each emitted state is stored in mutableState first, then handed to a fresh
        // SuccessListCollector. Collection ends when the view's lifecycle scope is cancelled.
        viewModel.uiState.collect { state -> mutableState.value = state; SuccessListCollector(this, null).invoke(state, null) }
    }

    /** A tapped similar wallpaper opens in the preview, which replaces this screen on the back stack. */
    fun onClick(wallpaper: Wallpaper) {
        getNavigator()?.navigate(
            wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper),
            NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.successFragment, true).build()
        )
    }

    companion object {
        /** Opens the success screen for the wallpaper just applied (argument "KEY_WALLPAPER"). */
        fun navigate(navController: NavController, wallpaper: Wallpaper) {
            navController.navigate(R.id.successFragment, Bundle().apply { putSerializable("KEY_WALLPAPER", wallpaper) })
        }
    }
}
