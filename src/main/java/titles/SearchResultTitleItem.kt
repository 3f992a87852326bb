package titles

import androidx.annotation.Keep
import app.home.list.ViewItemHeaderTitleBinder
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemHeaderTitleBinding

/** A section title over the search list, with [icon] (a drawable, or none) before it; as wide as the row. */
@Keep
data class SearchResultTitleItem(val title: String, val icon: Int?) : ViewItem<ViewItemHeaderTitleBinding>() {

    /**
     * The title spans every column of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getDefaultLayout(): Int = R.layout.view_item_header_title
    override val bindMethod = ViewItemHeaderTitleBinder
    override fun ViewItemHeaderTitleBinding.bind() {
        root.text = title
        // Passing 0 clears the start drawable, so a recycled row never keeps an icon from another
        // title.
        root.setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
    }
}
