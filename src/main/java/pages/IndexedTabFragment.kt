/*
 * Onboarding page whose layout holds an ad view; when the view is ready it asks HakiAdView to load
 * an ad into it.
 */
package pages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewBindingFragment
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.FragmentOnboardingAdsBinding

/** Onboarding page that holds a full-page ad. */
class IndexedTabFragment : BaseViewBindingFragment<FragmentOnboardingAdsBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingAdsBinding =
        FragmentOnboardingAdsBinding.inflate(inflater, container, false)

    override fun getScreenView(): String? = null

    override fun onViewReady() {
        // With no binding no load is attempted.
        binding?.let { HakiAdView.loadAd(it.ads) }
    }
}
