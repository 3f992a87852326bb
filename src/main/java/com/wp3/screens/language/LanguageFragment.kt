package com.wp3.screens.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import base.BackPressListener
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentLanguageBinding
import common.AppContextHolder
import controllers.LanguageController
import extensions.onClick
import extensions.setVisibleOrGone
import kotlinx.coroutines.launch
import languages.BaseLanguageFragment
import app.language.LanguageViewModel

class LanguageFragment : BaseLanguageFragment<FragmentLanguageBinding>(), BackPressListener {
    private val viewModel: LanguageViewModel by viewModels()
    override val screenView: String get() = "scLanguage_View"
    private var controller: LanguageController? = null
    private var selectedPosition: Int = 0
    /**
     * Defaults to false, so the back control is shown unless the caller passes isFromSplash =
     * true.
     */
    private val isLaunchedFromSplash by argument("isFromSplash", false)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentLanguageBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            flBack.setVisibleOrGone(!isLaunchedFromSplash)
            // The collectors run in the view lifecycle scope, so they stop when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { viewModel.uiState.collect { it.updateUIState() } }
            viewLifecycleOwner.lifecycleScope.launch { viewModel.action.collect { it.updateAction() } }
            tvSave.setOnClickListener { navigateToOnboardingNative() }
            flBack.onClick { backFragment() }
            adsContainerBottom?.let {
                HakiAdView.loadAd(it)
            }
        }
        // Save starts hidden. updateUIState changes it only once a state with a selected code
        // arrives.
        binding?.tvSave?.isVisible = false
    }

    private fun HomeAction.updateAction() {
        // A pending back click comes before any other action. The flag is cleared first so the
        // next action is not read as another back press.
        if (IS_LANGUAGE_BACK_BUTTON_CLICK) {
            IS_LANGUAGE_BACK_BUTTON_CLICK = false
            backFragment()
            return
        }

        when {
            this.isStart -> {
                controller?.selectPosition(selectedPosition)
            }

            else -> {}
        }
    }

    private fun HomeState.updateUIState() {
        // A state with an empty selected code leaves Save as it is.
        if (this.selected.code.isEmpty()) return
        binding?.tvSave?.isVisible = errorData
    }

    override fun onBackPressed() {
        // Outside the splash flow, back shows an interstitial and then leaves. From splash, the ad
        // callback is empty and the screen stays.
        if (!isLaunchedFromSplash) {
            AppContextHolder.showAdThen(
                action = "scLanguage_BACK",
                adType = AdType.INTERSTITIAL,
                listener = {
                    backFragment()
                }
            )
        } else {
            AppContextHolder.showAdThen(
                action = "scLanguage_Splash_BACK",
            ) {
            }
        }
    }
}
