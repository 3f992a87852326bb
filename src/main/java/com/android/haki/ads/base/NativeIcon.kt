/*
 * An image view for a native ad's icon, which must use the haki_ad_native_icon id or its
 * constructor throws; its styling goes through AdPresenter.
 */
package com.android.haki.ads.base

import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeIcon(context: Context, attrs: AttributeSet?, defStyleAttr: Int): AppCompatImageView(context, attrs, defStyleAttr), Styleable {
    /**
     * Layout inflation calls this two-argument form, which passes 0 so that no default style
     * attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    // --- Setup ---
    init {
        setTag(TAG)
        if(id != R.id.haki_ad_native_icon) throw IllegalArgumentException("NativeIcon must have ID: @id/haki_ad_native_icon")
    }

    // --- Visibility & layout ---
    override fun applyStyle() {
        // Apply style attributes according to native template
        AdPresenter.applyNativeStyle(this)
    }

    // --- Class variables ---
    companion object {
        // --- Internal helpers ---
        const val TAG = "NativeIcon"
    }
}
