/*
 * Pairs the fragment's selected count with its feedback and passes the latest pair to
 * RatingStateCollector; collectLatest cancels a collector run that has not finished when either
 * value changes.
 */
package app.dialog

import com.wp3.databinding.DialogRatingBinding
import com.wp3.dialog.RatingDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class RatingSubmitCoroutine(
    private val fragment: RatingDialogFragment,
    private val binding: DialogRatingBinding
) {
    suspend operator fun invoke() =
        combine(fragment.selectedCount, fragment.feedback) { count, feedback -> count to feedback }
            .collectLatest { RatingStateCollector(fragment, binding).invoke(it) }
}
