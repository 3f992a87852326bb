/*
 * Shows an empty translucent box with rounded corners: the init block fills a GradientDrawable and
 * sets it as the background, sizing its corner radius through dpToPx.
 */
package com.android.haki.ads.helper

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

@Keep
open class PlaceholderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    fun dpToPx(dp: Int): Float {
        // Scale is densityDpi / 160, so 8 dp on a 480 dpi screen gives 8 * 3 = 24 px.
        return dp * (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }

    init {
        this.setBackgroundColor(Color.parseColor("#80AAAAAA"))
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor("#80AAAAAA"))
        drawable.cornerRadius = dpToPx(8)
        this.background = drawable
    }
}
