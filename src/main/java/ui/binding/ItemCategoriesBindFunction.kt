/*
 * Exposes ItemCategoriesBinding.bind as a function value turning a view into its binding.
 */
package ui.binding

import android.view.View
import com.wp3.databinding.ItemCategoriesBinding

object ItemCategoriesBindFunction : (View) -> ItemCategoriesBinding {
    override fun invoke(view: View): ItemCategoriesBinding {
        return ItemCategoriesBinding.bind(view)
    }
}
