/*
 * Function object that hands a View to ViewItemCategoryItemSeeMoreBinding.bind, returning the
 * generated binding for that see-more item.
 */
package app.wallpaper.category

import android.view.View
import com.wp3.databinding.ViewItemCategoryItemSeeMoreBinding

object SeeMoreItemBinder : (View) -> ViewItemCategoryItemSeeMoreBinding {
    override fun invoke(view: View): ViewItemCategoryItemSeeMoreBinding {
        return ViewItemCategoryItemSeeMoreBinding.bind(view)
    }
}
