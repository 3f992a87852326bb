/*
 * Runs the onboarding pager with its page indicator, skip and next controls, and an inline ad in
 * the bottom container. setUpViews moves the cached ad view into adsContainer, then sets up the
 * pager adapter, page-change listener and click handlers. Each listener and callback is given this
 * fragment. currentPage feeds the get-start event. onDestroyView unregisters the page listener and
 * drops the cached ad, so the next view creation loads a new one.
 */
package com.wp3.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.ui.b_2
import ads.AdPlacement
import ads.InlineAdView
import base.BindingFragment
import com.hd.ultra4k.wallpapers.livewallpaper.R
import databinding.OnboardingBinding
import events.EventParams
import onboarding.OnboardingCallback
import onboarding.OnboardingPageChangeListener
import onboarding.OnboardingPagerAdapter
import tracking.Analytics
import utils.ViewUtils

class OnboardingFragment : BindingFragment<OnboardingBinding>() {

    private var inlineAdView: InlineAdView? = null
    var currentPage = 0
    val pageTitles =
        listOf(
            R.string.onboarding_1,
            R.string.onboarding_2,
            R.string.onboarding_3
        )
    private val pageChangeListener = OnboardingPageChangeListener(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OnboardingBinding.inflate(inflater, container, false)

    override fun setUpViews() {
        Analytics.trackScreen(this, "scOnboarding_VIEW")
        binding?.run {
            // An Android view can have only one parent, so the cached ad is detached from any
            // earlier container first; adding a view that still has a parent throws
            // IllegalStateException.
            getInlineAdView()?.let {
                (it.parent as? ViewGroup)?.removeView(getInlineAdView())
            }
            // Clearing the container first means a repeated setUpViews leaves at most one ad view
            // in it.
            adsContainer.removeAllViews()
            getInlineAdView()?.let { adsContainer.addView(it) }
            ViewUtils.setOnSafeClick(OnboardingCallback(this@OnboardingFragment, 2), tvSkip)
            vpOnboarding.let {
                // Keeps one page on each side of the visible page built, so the adjacent pages are
                // ready before a swipe.
                it.offscreenPageLimit = 1
                it.adapter = OnboardingPagerAdapter()
                indicator.attachTo(vpOnboarding)
                it.registerOnPageChangeCallback(pageChangeListener)
                tvNext.setOnClickListener(b_2(4, this, this@OnboardingFragment))
            }
        }
    }

    fun trackGetStartClick() {
        // The event parameter is the result of currentPage == 1: true on the second page (index 1)
        // and false on the first or third.
        Analytics.trackEvent(
            this,
            "scOnboarding_GetStart_CLICK", params = EventParams.of(currentPage == 1),
            onSuccess = OnboardingCallback(this, 3))
    }

    // Loaded once and cached; stays null when loading fails or yields another view type.
    fun getInlineAdView(): InlineAdView? {
        if (inlineAdView == null) {
            // Any exception from loading is caught and leaves the cache null, so the next call
            // tries to load again.
            inlineAdView = try {
                Analytics.loadInlineAd(
                    this,
                    "scOnboarding_Inline_Bottom",
                    placement = AdPlacement.INLINE_BOTTOM,
                    onInlineAdLoaded = OnboardingCallback(this, 0),
                    onInlineAdUnavailable = OnboardingCallback(this, 1)
                ) as? InlineAdView
            } catch (e: Exception) {
                null
            }
        }
        return inlineAdView
    }

    override fun onDestroyView() {
        binding?.apply {
            vpOnboarding?.unregisterOnPageChangeCallback(pageChangeListener)
        }
        // Without this reset, the next setUpViews would reuse the ad view that belonged to the
        // destroyed layout.
        inlineAdView = null
        super.onDestroyView()
    }
}
