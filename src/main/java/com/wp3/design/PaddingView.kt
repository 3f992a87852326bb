/*
 * Shows an empty spacer item whose height and width come from its constructor values, which are
 * applied after binding.
 */
package com.wp3.design

import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ItemViewPaddingBinding
import app.home.list.ItemViewPaddingBinder

@Keep
data class PaddingView(
    val height: Float = 0f, val width: Float = 0f
) : ViewItem<ItemViewPaddingBinding>() {
    init {
        // The id is constant, so all spacers share it.
        id("padding")
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_view_padding
    }

    override val bindMethod = ItemViewPaddingBinder

    override fun ItemViewPaddingBinding.bind() {
        // Deferred with post so the sizes are set on the view's existing layoutParams later, then
        // applied with requestLayout.
        root.post {
            // toInt truncates toward zero, e.g. 12.7f becomes 12.
            root.layoutParams.height = this@PaddingView.height.toInt()
            root.layoutParams.width = this@PaddingView.width.toInt()
            root.requestLayout()
        }
    }
}
