/*
 * A text view for the ad label of a native template. It must be inflated with the
 * haki_ad_native_attribution id or construction throws. It gets a default background only when the
 * layout supplies none, and it always shows "Ad", replacing any text set in XML. applyStyle defers
 * to AdPresenter.
 */
package com.android.haki.ads.base

import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeAttribution(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, DEFAULT_FLAGS), Styleable {
    // --- Setup ---
    init {
        setTag(TAG)
        if(id != R.id.haki_ad_native_attribution) throw IllegalArgumentException("NativeAttribution must have ID: @id/haki_ad_native_attribution")
        if (background == null) { setBackgroundResource(R.drawable.android_haki_ad_view_native_attribution_ad) }
        text = "Ad"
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
        const val TAG = "NativeAttribution"
    }
}
