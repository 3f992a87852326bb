/*
 * Function object turning an inflated item view into its ViewItemHeaderTitleBinding, for use
 * wherever a (View) -> binding function is expected.
 */
package app.home.list

import android.view.View
import com.wp3.databinding.ViewItemHeaderTitleBinding

object ViewItemHeaderTitleBinder : Function1<View, ViewItemHeaderTitleBinding> {
    override fun invoke(view: View): ViewItemHeaderTitleBinding {
        val bind = ViewItemHeaderTitleBinding.bind(view)
        return bind
    }
}
