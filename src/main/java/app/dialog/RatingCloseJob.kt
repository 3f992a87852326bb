package app.dialog

import com.wp3.dialog.RatingDialogFragment

/** Ends the rating dialog's star hint: cancels its animation job. */
class RatingCloseJob(private val fragment: RatingDialogFragment) {
    operator fun invoke() {
        // Does nothing when no animation job is held.
        fragment._animator?.cancel()
    }
}
