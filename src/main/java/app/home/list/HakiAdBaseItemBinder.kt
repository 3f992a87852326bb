/*
 * Function object turning an inflated item view into its HakiAdBaseItemBinding, for use wherever a
 * (View) -> binding function is expected.
 */
package app.home.list

import android.view.View
import com.wp3.databinding.HakiAdBaseItemBinding

object HakiAdBaseItemBinder : Function1<View, HakiAdBaseItemBinding> {
    override fun invoke(view: View): HakiAdBaseItemBinding {
        val bind = HakiAdBaseItemBinding.bind(view)
        return bind
    }
}
