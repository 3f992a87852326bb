/*
 * Shows a full-width title row whose text is the given title.
 */
package com.wp3.design

import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemMarkerTitleBinding
import app.home.list.ViewItemMarkerTitleBinder

@Keep
data class MarkerTextViewItem(val title: String) : ViewItem<ViewItemMarkerTitleBinding>() {
    init {
        // The title doubles as the id, so two items with equal titles get the same id.
        id(title)
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getDefaultLayout(): Int = R.layout.view_item_marker_title
    override val bindMethod = ViewItemMarkerTitleBinder
    /**
     * Only sets the text; it does no other styling.
     */
    override fun ViewItemMarkerTitleBinding.bind() {
        tvTitle.text = title
    }

}
