/*
 * Draws a plain view whose only content is a rounded, semi-transparent grey background, and is
 * open for subclassing.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import k3.dp

@Keep
open class PlaceholderView : View {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called from every constructor after super. Nothing in this class clears the shape, so the
     * placeholder stays until the background is replaced from outside. The flat colour set first
     * is superseded by the rounded GradientDrawable.
     */
    private fun init() {
        // Semi-transparent grey placeholder background
        setBackgroundColor(Color.parseColor("#80AAAAAA"))

        // Round corners with 8dp radius
        val cornerRadius = dp(8)
        val shape = GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            setCornerRadius(cornerRadius)
        }
        setBackground(shape)
    }
}
