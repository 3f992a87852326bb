/*
 * Function object wrapping the home-categories binding's bind call, for use where a
 * view-to-binding function is expected.
 */
package app.home.collections

import android.view.View
import com.wp3.databinding.ViewItemHomeCategoriesBinding

object HomeCategoriesBindFunction : (View) -> ViewItemHomeCategoriesBinding {
    override fun invoke(view: View): ViewItemHomeCategoriesBinding {
        return ViewItemHomeCategoriesBinding.bind(view)
    }
}
