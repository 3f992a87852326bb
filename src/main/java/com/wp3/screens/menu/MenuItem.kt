package com.wp3.screens.menu

import android.view.View
import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemMenuBinding

/**
 * A RecyclerView item that displays a single menu entry with an icon and title.
 *
 * @property id Unique key used to identify this item in the adapter.
 * @property title Display text shown next to the icon.
 * @property icon Drawable resource displayed as the menu item's leading icon.
 * @property onClick Action invoked when the item is tapped.
 */
@Keep
data class MenuItem(
    val id: String,
    val title: String,
    val icon: Int,
    val onClick: () -> Unit,
) : ViewItem<ViewItemMenuBinding>() {

    init {
        // The adapter key comes from the id property, so two entries with the same id are treated
        // as one item.
        id(id)
    }

    override val bindMethod: (View) -> ViewItemMenuBinding = ViewItemMenuBinding::bind

    override fun getDefaultLayout(): Int = R.layout.view_item_menu

    override fun ViewItemMenuBinding.bind() {
        tvTitle.text =
            title
        ivIcon.setImageResource(
            icon,
        )
        // The listener is set on every bind, so a recycled row calls this item's action and not
        // the one it showed before.
        root.setOnClickListener {
            onClick()
        }
    }
}
