/*
 * Exposes ItemBannerBinding.bind as a function value mapping a view to its binding.
 */
package ui.binding

import android.view.View
import com.wp3.databinding.ItemBannerBinding

object ItemBannerBindFunction : (View) -> ItemBannerBinding {
    override fun invoke(view: View): ItemBannerBinding {
        return ItemBannerBinding.bind(view)
    }
}
