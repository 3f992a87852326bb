/*
 * Describes one ad slot as a list item. Binding first writes the margin into the root view's
 * layout params, when they are margin params, and then passes the holder to onBind. Span size
 * comes from the constructor function and the item id from idPrefix.
 */
package com.wp3.design

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.hd.ultra4k.wallpapers.livewallpaper.R
import com.wp3.base.epoxy.Margin
import com.wp3.base.epoxy.ViewItem
import databinding.ItemHolder
import utils.ViewUtils

@Keep
data class AdView(
    val margin: Margin = Margin(ViewUtils.dpToPx(4f).toInt()),
    val idPrefix: String = "",
    val spanSizeOverride: (totalSpanCount: Int, position: Int, itemCount: Int) -> Int = { totalSpanCount, _, _ -> totalSpanCount },
    val onBind: (ItemHolder) -> Unit,
) : ViewItem<ItemHolder>() {

    override val bindMethod: (View) -> ItemHolder = ItemHolder::bind
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return spanSizeOverride(totalSpanCount, position, itemCount)
    }

    override fun ItemHolder.bind() {
        with(view) {
            // The params are set back even when they carry no margins.
            layoutParams = layoutParams.also {
                (it as? ViewGroup.MarginLayoutParams)?.setMargins(margin.left, margin.top, margin.right, margin.bottom)
            }
        }
        // onBind runs after the margins are applied, so it sees the final layout params.
        onBind.invoke(this)
    }

    override fun getDefaultLayout(): Int = R.layout.view_group_linear_vertical

    var isBinded = false
    init {
        // With the default empty prefix, every AdView gets the same id, "ad_view".
        id(idPrefix + "ad_view")
    }
}
