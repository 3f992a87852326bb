package app.dialog

import com.wp3.databinding.DialogRatingBinding
import com.wp3.dialog.RatingDialogFragment
import kotlin.math.abs
import rating.StarAdapter

/**
 * Shows the rating dialog's state: as many stars lit as the count (the opening hint counts
 * below zero, -1 to -5). A picked star (a count above zero) ends the hint. The feedback text
 * needs no redraw: the field holds it.
 */
class RatingStateCollector(
    private val fragment: RatingDialogFragment,
    private val binding: DialogRatingBinding
) {
    operator fun invoke(state: Pair<Int, String>) {
        // A negative count is the hint, and abs lights that many stars. For example, -3 lights
        // three.
        val count = state.first
        (binding.rvStars.adapter as? StarAdapter)?.litCount = abs(count)
        // Zero and hint counts leave the animation running. Only a picked star stops it.
        if (count > 0) {
            RatingCloseJob(fragment).invoke()
        }
    }
}
