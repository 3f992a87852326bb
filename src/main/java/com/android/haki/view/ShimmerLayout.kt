package com.android.haki.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmering frame an inline ad shows while it loads.
 */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShimmerFrameLayout(context, attrs) {

    /**
     * Replaces the whole shimmer with a default alpha highlight of this duration, so any earlier
     * shimmer settings are lost.
     */
    fun setShimmerDuration(durationMillis: Long) {
        setShimmer(Shimmer.AlphaHighlightBuilder().setDuration(durationMillis).build())
    }
}

/** Starts the shimmer of [view] when it is a shimmering frame. */
fun startShimmer(view: View) {
    (view as? ShimmerFrameLayout)?.startShimmer()
}
