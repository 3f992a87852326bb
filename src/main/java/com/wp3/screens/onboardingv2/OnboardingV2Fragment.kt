/*
 * Runs the onboarding pager. onViewReady fills vpOnboarding with a HomePagerAdapter, attaches the
 * page indicator and registers pageChangeCallback, which shows tvNext on every page but the last
 * and tvContinue only on the last. tvNext steps one page forward, while tvContinue goes through
 * AppContextHolder.handleClick with an interstitial and then navigates on. onDestroyView
 * unregisters the callback that onViewReady registered.
 */
package com.wp3.screens.onboardingv2

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavOptions
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ads.AppContextHolder
import app.core.WallpaperPreferences
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.wp3.R
import com.wp3.databinding.FragmentOnboardingV2Binding
import app.homepager.HomePagerAdapter
import app.ui.base.BaseViewBindingFragment
import app.ui.base.visibleIf

class OnboardingV2Fragment :
    BaseViewBindingFragment<FragmentOnboardingV2Binding>() {
    private val handler = Handler(Looper.getMainLooper())
    private val autoAdvanceRunnable =
        Runnable {
            binding?.let { b ->
                val next = b.vpOnboarding.currentItem + 1
                if (next < (b.vpOnboarding.adapter?.itemCount ?: 0)) {
                    b.vpOnboarding.setCurrentItem(next, true)
                }
            }
        }
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, position 2 equals 3 - 1 and is the last. With no adapter the
                // count is 0 and the target is -1, so no position matches and tvNext stays shown.
                val isLastPage = position == (binding?.vpOnboarding?.adapter?.itemCount ?: 0) - 1
                binding?.let { b ->
                    b.tvNext.visibleIf(!isLastPage)
                    b.tvContinue.visibleIf(isLastPage)
                }
            }
        }

    override fun onDestroyView() {
        // Unregistered before super.onDestroyView(), since the callback reads binding.
        binding?.vpOnboarding?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    private val screenName: String?
        get() = null

    val screenMode: Int
        get() = 8

    /**
     * Neither value comes from a preference: the screen name is always null and the page id always
     * 8.
     */
    override fun getScreenView() = screenName

    override fun getPageId() = screenMode

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentOnboardingV2Binding = FragmentOnboardingV2Binding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.let { b ->
            b.vpOnboarding.offscreenPageLimit = 1
            val pagerAdapter = HomePagerAdapter(requireActivity())
            b.vpOnboarding.adapter = pagerAdapter
            b.indicator.attachTo(b.vpOnboarding)
            b.vpOnboarding.registerOnPageChangeCallback(pageChangeCallback)

            b.tvContinue.setOnClickListener {
                // ClickHandler 4's last page and CallbackDispatcher 11 written inline: after the
                // interstitial, discover when its preference is on, else home, in the onboarding's place.
                AppContextHolder.handleClick("scOnboarding_GetStart_CLICK", AdType.INTERSTITIAL) {
                    // A null navigator means the click ends here without navigating; otherwise
                    // showDiscoveryPref picks the destination.
                    getNavigator()?.navigate(
                        if (WallpaperPreferences.showDiscoveryPref) R.id.introduceWallpaperFragment else R.id.homeFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.onboardingFragment, true).build()
                    )
                }
            }

            b.tvNext.setOnClickListener {
                // tvNext is hidden on the last page, and ViewPager2 also clamps an index past the
                // end to the last item.
                b.vpOnboarding.setCurrentItem(b.vpOnboarding.currentItem + 1, true)
            }
            binding?.adsContainer?.let { HakiAdView.loadAd(it) }
        }
    }
}
