package app.ui.base

/**
 * A screen that handles the back button itself; BaseViewBindingFragment routes back presses to it
 * while its view exists.
 */
interface BackPressHandler {
    fun onBackPressed()
}
