/*
 * Builds a placeholder list item with no data; its type number picks the bind function and id in
 * init, the layout, and the expected binding class: 0 home-category, 1 category, 2 search
 * no-results, 3 great-fit.
 */
package app.home.collections

import android.view.View
import androidx.viewbinding.ViewBinding
import app.search.SearchNoItemBindFunction
import app.wallpaper.category.GreatFitBinder
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ItemCategoriesFakeBinding
import com.wp3.databinding.LayoutSearchNoItemBinding
import com.wp3.databinding.ViewItemGreatFitBinding
import com.wp3.databinding.ViewItemHomeCategoriesFakeBinding
import kotlin.random.Random
import ui.binding.ItemCategoriesFakeBindFunction

// The type selects which placeholder layout this item shows.
class EmptyItemCallback(val type: Int) : ViewItem<ViewBinding>() {
    /**
     * Assigned once in init by every when branch.
     */
    override val bindMethod: (View) -> ViewBinding

    init {
        when (type) {
            1 -> {
                bindMethod = ItemCategoriesFakeBindFunction
                // The random suffix lets several category placeholders share one list with
                // distinct ids, barring a rare clash.
                id("fake_category_" + Random.nextInt().toString())
            }

            2 -> {
                bindMethod = SearchNoItemBindFunction.instance
                // Every no-results item shares this fixed id.
                id("search_no_data")
            }

            3 -> {
                bindMethod = GreatFitBinder
                id("Great fit")
            }

            else -> {
                // Covers type 0 and any value outside 1 to 3.
                bindMethod = FakeHomeCategoriesBindFunction
                id("fake_collection_" + Random.nextInt().toString())
            }
        }
    }

    override fun getDefaultLayout(): Int {
        // Must agree with the bind function set in init for the same type.
        return when (type) {
            0 -> R.layout.view_item_home_categories_fake
            1 -> R.layout.item_categories_fake
            2 -> R.layout.layout_search_no_item
            else -> R.layout.view_item_great_fit
        }
    }

    // These layouts carry no data; binding only checks the binding type.
    override fun ViewBinding.bind() { val viewBinding = this
        // A mismatched binding throws ClassCastException here.
        when (type) {
            0 -> viewBinding as ViewItemHomeCategoriesFakeBinding
            1 -> viewBinding as ItemCategoriesFakeBinding
            2 -> viewBinding as LayoutSearchNoItemBinding
            else -> viewBinding as ViewItemGreatFitBinding
        }
    }
}
