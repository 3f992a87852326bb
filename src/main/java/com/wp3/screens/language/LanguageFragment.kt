package com.wp3.screens.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.base.BackPressHandler as BackPressListener
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentLanguageBinding
import app.ads.AppContextHolder
import kotlinx.coroutines.Job as LanguageController
import extensions.onClick
import extensions.setVisibleOrGone
import kotlinx.coroutines.launch
import app.language.Hilt_LanguageFragment as BaseLanguageFragment
import app.language.LanguageViewModel
import androidx.navigation.NavController
import app.language.LanguageClickCallback
import app.language.LanguageStateCollector
import app.language.LanguageUiCollector
import app.wallpaper.listeners.AdSession
import kotlin.reflect.KProperty
import app.core.ArgumentDelegate

/** The fragment argument [key], or [default] when it is not given. */
private inline fun <reified T : Any> argument(key: String, default: T) =
    ArgumentDelegate<T>(key, default, T::class.javaPrimitiveType ?: T::class.java)

/** The ad facade's call under the name this screen uses. */
private fun AppContextHolder.showAdThen(action: String, adType: AdType? = null, listener: (AdSession) -> Unit) =
    trackClick(action, adType, listener)

class LanguageFragment : BaseLanguageFragment<FragmentLanguageBinding>(), BackPressListener {
    @JvmField val viewModel4: Lazy<LanguageViewModel> = viewModels()
    val viewModel: LanguageViewModel by viewModel4
    override fun getScreenView(): String = "scLanguage_View"
    @JvmField var controller: LanguageController? = null
    private var selectedPosition: Int = 0
    /**
     * Defaults to false, so the back control is shown unless the caller passes isFromSplash =
     * true.
     */
    private val isLaunchedFromSplash by argument("isFromSplash", false)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLanguageBinding = FragmentLanguageBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            flBack.setVisibleOrGone(!isLaunchedFromSplash)
            // The collectors run in the view lifecycle scope, so they stop when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = LanguageStateCollector(this@LanguageFragment))
            viewLifecycleOwner.lifecycleScope.launch(block = LanguageUiCollector(this, this@LanguageFragment))
            tvSave.setOnClickListener { navigateToOnboardingNative() }
            flBack.onClick { backFragment() }
            adsContainerBottom?.let {
                HakiAdView.loadAd(it)
            }
        }
        // Save starts hidden. SaveButtonRevealer shows it a moment after a language is picked.
        binding?.tvSave?.isVisible = false
    }

    /** Opened from the splash: the first launch, which goes on to the onboarding after Save. */
    fun isFirstLaunch(): Boolean = isLaunchedFromSplash

    fun findNavController(): NavController? = getNavigator()

    /** Save: stores and applies the choice, then goes on (LanguageClickCallback kinds 1 and 2). */
    fun navigateToOnboardingNative() {
        LanguageClickCallback(this, 1).invoke(AdSession(null))
    }

    /** Leaves the screen (LanguageClickCallback kind 0). */
    fun backFragment() {
        LanguageClickCallback(this, 0).invoke(AdSession(null))
    }

    /** Runs once the screen is popped; the back click has been logged by then, nothing is left. */
    fun onScreenClosed() {}

    /** The bottom ad reloads on the first two picks. */
    @JvmField var adReloadCount = 0

    companion object {
        @JvmField val delegatedProperties = arrayOf<KProperty<*>>(LanguageFragment::isLaunchedFromSplash)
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
