/*
 * Shows one tag as a clickable card; binding fills the name and, from isSelected, the check mark
 * and colors.
 */
package com.wp3.screens.home.item

import android.view.View
import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemHomeTagBinding
import com.wp3.features.tags.Tag
import androidx.core.view.isVisible

@Keep
data class HomeHashtagItem(
    val tag: Tag,
    val isSelected: Boolean = false,
    val onClick: (Tag, Boolean) -> Unit
) : ViewItem<ViewItemHomeTagBinding>() {
    override fun getDefaultLayout(): Int = R.layout.view_item_home_tag
    override val bindMethod = { view: View -> ViewItemHomeTagBinding.bind(view) }

    init { id(tag.id) }

    override fun ViewItemHomeTagBinding.bind() {
        tvTag.text = tag.name
        ivCheck.isVisible = isSelected
        // Selected gives a purple stroke on a darkLight fill; unselected gives a white stroke on a
        // purple fill.
        root.strokeColor = root.context.resources.getColor(if (isSelected) com.wp3.R.color.purple else com.wp3.R.color.white, null)
        root.setCardBackgroundColor(root.context.resources.getColor(if (isSelected) com.wp3.R.color.darkLight else com.wp3.R.color.purple, null))
        // Reports the state bound here, not a new one; the item never flips isSelected itself.
        root.setOnClickListener { onClick.invoke(tag, isSelected) }
    }
}
