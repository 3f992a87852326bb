/*
 * Function object turning an inflated item view into its ItemViewPaddingBinding, for use wherever
 * a (View) -> binding function is expected.
 */
package app.home.list

import android.view.View
import com.wp3.databinding.ItemViewPaddingBinding

object ItemViewPaddingBinder : Function1<View, ItemViewPaddingBinding> {
    override fun invoke(view: View): ItemViewPaddingBinding {
        val bind = ItemViewPaddingBinding.bind(view)
        return bind
    }
}
