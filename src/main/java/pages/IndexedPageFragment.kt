/*
 * Onboarding text page whose title is chosen from the integer "index" argument: createBinding
 * inflates the layout, and once the base class reports the view ready, onViewReady sets the title.
 */
package pages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewBindingFragment
import com.wp3.R
import com.wp3.databinding.FragmentOnboardingPageBinding

/** Onboarding text page; argument "index" picks its title (1 wallpapers, 2 auto-changer). */
class IndexedPageFragment : BaseViewBindingFragment<FragmentOnboardingPageBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingPageBinding =
        FragmentOnboardingPageBinding.inflate(inflater, container, false)

    override fun getScreenView(): String? = null

    override fun onViewReady() {
        // With no arguments the index is 1; with arguments but no "index" key getInt gives 0.
        val index = arguments?.getInt("index") ?: 1
        // Only index 2 selects onboarding_3; any other value, for example 0 or 1, shows
        // onboarding_1.
        binding?.tvTitle?.setText(if (index == 2) R.string.onboarding_3 else R.string.onboarding_1)
    }
}
