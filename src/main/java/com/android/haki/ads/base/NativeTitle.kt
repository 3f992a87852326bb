/*
 * A text view that can be refreshed on demand, handing that work to ViewRefresher.refreshView with
 * itself.
 */
package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NativeTitle(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0),
    Refreshable {
    override fun refresh() {
        ViewRefresher.refreshView(this)
    }
}
