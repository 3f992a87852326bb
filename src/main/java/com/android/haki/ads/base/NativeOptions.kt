package com.android.haki.ads.base

import style.Styleable
import presenter.AdPresenter
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame with no id check or tag. Its styling comes only from AdPresenter.applyNativeStyle.
 */
@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeOptions(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, DEFAULT_FLAGS), Styleable {
    //region--------------------------------------MARK: Main methods
    override fun applyStyle() {
        // Apply style attributes according to native template
        AdPresenter.applyNativeStyle(this)
    }
    //endregion

    //region--------------------------------------MARK: Companion
    companion object {
        const val DEFAULT_FLAGS = 0
    }
    //endregion
}
