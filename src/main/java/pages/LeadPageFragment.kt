package pages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewBindingFragment
import com.wp3.databinding.FragmentOnboardingVideoBinding

/** First onboarding page: the live-wallpaper page as its layout shows it. */
class LeadPageFragment : BaseViewBindingFragment<FragmentOnboardingVideoBinding>() {
    /**
     * Not attached to the parent here, because the fragment manager adds the view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingVideoBinding =
        FragmentOnboardingVideoBinding.inflate(inflater, container, false)

    override fun getScreenView(): String? = null
}
