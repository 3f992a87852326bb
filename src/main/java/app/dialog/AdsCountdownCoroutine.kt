/*
 * Shows one countdown value in the rewarded dialog's label; at zero it closes the dialog, calls
 * onWatchAds once the dialog is resumed, and cancels the collecting scope.
 */
package app.dialog

import androidx.lifecycle.withResumed
import com.wp3.R
import com.wp3.databinding.DialogRewardedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class AdsCountdownCoroutine(
    private val binding: DialogRewardedBinding,
    private val dialog: DialogClickHandler,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(secondsLeft: Int) {
        binding.tvAdsIn.text = dialog.getString(
            R.string.ads_will_be_displayed_after, secondsLeft
        )
        if (secondsLeft != 0) return
        dialog.withResumed {
            dialog.dismissAllowingStateLoss()
            dialog.onWatchAds()
        }
        // The scope is the coroutine that collects the countdown, so cancelling it stops any
        // further updates to the label.
        scope.cancel()
    }
}
