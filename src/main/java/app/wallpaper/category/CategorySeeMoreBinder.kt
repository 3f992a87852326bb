/*
 * Function object wrapping ViewItemCategorySeeMoreBinding.bind, so it can be passed wherever a
 * View-to-binding lambda is expected.
 */
package app.wallpaper.category

import android.view.View
import com.wp3.databinding.ViewItemCategorySeeMoreBinding

object CategorySeeMoreBinder : (View) -> ViewItemCategorySeeMoreBinding {
    override fun invoke(view: View): ViewItemCategorySeeMoreBinding {
        return ViewItemCategorySeeMoreBinding.bind(view)
    }
}
