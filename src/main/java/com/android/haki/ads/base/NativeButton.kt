package com.android.haki.ads.base

import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeButton(context: Context, attrs: AttributeSet?): AppCompatButton(context, attrs, DEFAULT_FLAGS), Styleable {
    // --- Visibility & layout ---
    override fun applyStyle() {
        // Apply style attributes according to native template
        AdPresenter.applyNativeStyle(this)
    }

    // --- Class variables ---
    companion object {
        // --- Internal helpers ---
        const val DEFAULT_FLAGS = 0
    }
}
