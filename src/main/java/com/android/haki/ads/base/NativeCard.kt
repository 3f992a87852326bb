/*
 * A CardView subtype that serves as the native template's card; it adds no behaviour, and
 * HakiAdView styles it as a plain CardView.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

@Suppress("ConvertSecondaryConstructorToPrimary")
class NativeCard(context: Context, attrs: AttributeSet?): CardView(context, attrs, DEFAULT_FLAGS) {

    // --- Class variables ---
    companion object {
        // --- Internal helpers ---
        const val DEFAULT_FLAGS = 0
    }
}
