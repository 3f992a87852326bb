/*
 * Exposes ItemCategoriesFakeBinding.bind as a function value turning an inflated view into its
 * binding.
 */
package ui.binding

import android.view.View
import com.wp3.databinding.ItemCategoriesFakeBinding

object ItemCategoriesFakeBindFunction : (View) -> ItemCategoriesFakeBinding {
    override fun invoke(view: View): ItemCategoriesFakeBinding {
        return ItemCategoriesFakeBinding.bind(view)
    }
}
