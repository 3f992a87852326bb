/*
 * Collects the dialog's countdown and runs AdsCountdownCoroutine for each value, passing on the
 * caller's scope so that the zero step can cancel it.
 */
package app.dialog

import com.wp3.databinding.DialogRewardedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RewardAdsCoroutine(
    private val owner: DialogClickHandler,
    private val binding: DialogRewardedBinding
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        owner.countdown.collectLatest { AdsCountdownCoroutine(binding, owner, scope).invoke(it) }
}
