/*
 * Writes the rewarded dialog's countdown flow, which RewardAdsCoroutine collects, and returns one
 * second after its last write.
 */
package app.dialog

import kotlinx.coroutines.delay

class RewardCountdownCoroutine(private val owner: DialogClickHandler) {
    suspend operator fun invoke() = repeat(4) {
        // Emits 3, 2, 1, 0, one per second.
        owner.countdown.value = 3 - it
        delay(1000L)
    }
}
