package rating

import app.dialog.RatingAutoCloseCoroutine
import com.wp3.dialog.RatingDialogFragment
import kotlinx.coroutines.coroutineScope

/** The rating dialog's opening hint: the stars light one by one (RatingAutoCloseCoroutine's loop). */
suspend fun RatingDialogFragment.animateStars(): Nothing = coroutineScope {
    // Never returns normally; it ends only by cancellation or an exception.
    RatingAutoCloseCoroutine(this@animateStars).invoke(this)
}
