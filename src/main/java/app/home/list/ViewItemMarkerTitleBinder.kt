/*
 * Function object turning an inflated item view into its ViewItemMarkerTitleBinding, for use
 * wherever a (View) -> binding function is expected.
 */
package app.home.list

import android.view.View
import com.wp3.databinding.ViewItemMarkerTitleBinding

object ViewItemMarkerTitleBinder : Function1<View, ViewItemMarkerTitleBinding> {
    override fun invoke(view: View): ViewItemMarkerTitleBinding {
        val bind = ViewItemMarkerTitleBinding.bind(view)
        return bind
    }
}
