/*
 * Function object turning an inflated item view into its ViewItemHomeCarouselBinding, for use
 * wherever a (View) -> binding function is expected.
 */
package app.home.list

import android.view.View
import com.wp3.databinding.ViewItemHomeCarouselBinding

object ViewItemHomeCarouselBinder : Function1<View, ViewItemHomeCarouselBinding> {
    override fun invoke(view: View): ViewItemHomeCarouselBinding {
        val bind = ViewItemHomeCarouselBinding.bind(view)
        return bind
    }
}
