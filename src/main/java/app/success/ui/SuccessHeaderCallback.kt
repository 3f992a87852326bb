/*
 * One class plays two parts, so the Home click can pass a fresh instance of itself as the ad
 * callback. The AdSession that the callback receives is never read.
 */
package app.success.ui

import androidx.navigation.NavOptions
import app.ads.AppContextHolder
import com.android.haki.ads.base.AdType
import com.wp3.databinding.LayoutSuccessHeaderBinding
import com.wp3.screens.success.SuccessFragment
import com.wp3.R

/**
 * The success header's steps: kind 0 binds the header (its Home button runs the interstitial
 * "scSuccess_Home_CLICK", then kind 2); kind 2 goes home in the success screen's place.
 */
class SuccessHeaderCallback(private val fragment: SuccessFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Every kind except 0 navigates, so 2 is just the value the click passes. Kind 0 needs a
        // LayoutSuccessHeaderBinding, or the cast throws.
        when (kind) {
            0 -> (value as LayoutSuccessHeaderBinding).ivHome.setOnClickListener {
                AppContextHolder.handleClick("scSuccess_Home_CLICK", AdType.INTERSTITIAL, SuccessHeaderCallback(fragment, 2))
            }
            else -> fragment.getNavigator()?.navigate(
                R.id.homeFragment, null,
                NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.successFragment, true).build()
            )
        }
    }
}
