/*
 * Shows a rounded, semi-transparent grey background while no image is set, and removes it once a
 * bitmap or drawable is assigned.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.Keep

import k3.dp

@Keep
class PlaceholderImageView : ImageView {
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
     * Runs after the superclass constructor in every constructor. The GradientDrawable set last
     * replaces the plain colour set first, so the final background is the rounded shape.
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

    /**
     * Clears the background even when bm is null, so setting no image does not restore the
     * placeholder.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Reset to transparent background when image changes
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }

    /**
     * The same applies to drawables: a null drawable also leaves the view with no background.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Reset to transparent background when image changes
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }
}
