package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView

import k3.dp

/**
 * Grey rounded box shown until media content or a child view arrives.
 */
@Keep
class PlaceholderMediaView : MediaView {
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
     * The rounded shape set last overrides the flat colour set before it.
     */
    private fun init() {
        // Semi-transparent grey placeholder background
        setBackgroundColor(Color.parseColor("#80AAAAAA"))

        // Round corners with 8dp radius
        val cornerRadius = dp(8)
        val shape = GradientDrawable().apply {
            setColor(Color.parseColor("#80AAAAAA"))
            this.cornerRadius = cornerRadius
        }
        background = shape
    }

    /**
     * Null content also clears the placeholder.
     */
    override fun setMediaContent(mediaContent: MediaContent?) {
        super.setMediaContent(mediaContent)
        // Reset to transparent background when content is set
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    /**
     * Each addView overload clears the background, so content added in any of these ways removes
     * the placeholder.
     */
    override fun addView(child: View?) {
        super.addView(child)
        // Reset to transparent background when content is added
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    override fun addView(child: View?, width: Int, height: Int) {
        super.addView(child, width, height)
        // Reset to transparent background when content is added
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)
        // Reset to transparent background when content is added
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        // Reset to transparent background when content is added
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // Reset to transparent background when content is added
        setBackgroundColor(Color.TRANSPARENT)
        background = null
    }
}
