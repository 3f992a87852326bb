package items

import app.home.collections.EmptyItemCallback
import com.airbnb.epoxy.EpoxyController

/** Builds the models of an empty list (kind 16: a filtered list with no wallpaper): the full-width "no data" row. */
class EmptyStateModel(kind: Int) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        // The override returns the total count, so the row spans every grid column.
        controller.add(EmptyItemCallback(2).spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount })
    }
}
