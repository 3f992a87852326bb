package app.dialog

/**
 * The rating dialog's onRate callback as the menu hands it on (R8's lambda class, [kind] its
 * branch). The dialog does the rating work itself (store, feedback, the shown-flag), so the callback
 * has nothing left to do, as the success screen's empty one.
 */
class RatingListener(private val kind: Int) : (Int, String) -> Unit {
    /**
     * Both arguments are ignored, so the callback does nothing.
     */
    override fun invoke(rating: Int, feedback: String) = Unit
}
