/*
 * Binds a view to the home-categories placeholder binding; EmptyItemCallback uses it for type 0
 * and unmatched types.
 */
package app.home.collections

import android.view.View
import com.wp3.databinding.ViewItemHomeCategoriesFakeBinding

object FakeHomeCategoriesBindFunction : (View) -> ViewItemHomeCategoriesFakeBinding {
    override fun invoke(view: View): ViewItemHomeCategoriesFakeBinding {
        return ViewItemHomeCategoriesFakeBinding.bind(view)
    }
}
