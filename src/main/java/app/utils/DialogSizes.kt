package app.utils

import android.content.res.Resources
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** This many dp as pixels of the screen (a dialog's fixed width). */
val Float.widthDpAsPixel: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** Runs [action] on each click. */
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener(action)

/** The download animation at its large size (1.5x) or its layout size. */
fun LottieAnimationView.largeSize(large: Boolean) {
    val scale = if (large) 1.5f else 1f
    scaleX = scale
    scaleY = scale
}
