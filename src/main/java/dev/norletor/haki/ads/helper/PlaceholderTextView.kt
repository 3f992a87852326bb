/*
 * Shows a rounded, semi-transparent grey background until text is assigned, then drops it.
 */
package dev.norletor.haki.ads.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.Keep

import k3.dp

@Keep
class PlaceholderTextView : TextView {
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
     * Called at the end of each constructor. The rounded GradientDrawable set last supersedes the
     * flat colour applied just before it.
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
     * TextView's single-argument setText delegates to this overload. Any assignment, including
     * null or an empty string, therefore removes the placeholder for good, since init runs only
     * from the constructors.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Reset to transparent background when text is set
        setBackgroundColor(Color.TRANSPARENT)
        setBackground(null)
    }
}
