/*
 * A text view for a native ad's body text. It is tagged and must carry the haki_ad_native_body id,
 * which the styling code finds it by. applyStyle hands its styling to AdPresenter.
 */
package com.android.haki.ads.base

import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeBody(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, DEFAULT_FLAGS), Styleable {
    // --- Setup ---
    init {
        setTag(TAG)
        // The check runs after the superclass constructor has applied the XML attributes, so it
        // tests the layout's own android:id, and any other id makes inflation throw.
        if(id != R.id.haki_ad_native_body) throw IllegalArgumentException("NativeBody must have ID: @id/haki_ad_native_body")
    }

    // --- Visibility & layout ---
    override fun applyStyle() {
        // Apply style attributes according to native template
        AdPresenter.applyNativeStyle(this)
    }

    // --- Class variables ---
    companion object {
        // --- Internal helpers ---
        const val DEFAULT_FLAGS = 0
        const val TAG = "NativeBody"
    }
}
