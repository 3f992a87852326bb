package splashui

import app.ads2.ConsentResult

import com.wp3.screens.splash.SplashFragment

/**
 * The splash screen's consent callback: whatever the answer, the splash moves on.
 */
class SplashAdCallback(
    private val fragment: SplashFragment,
    private val index: Int,
) : (ConsentResult) -> Unit {
    override fun invoke(result: ConsentResult) {
        // The result and the index are ignored; the splash always navigates on.
        fragment.navigateToNext()
    }
}
