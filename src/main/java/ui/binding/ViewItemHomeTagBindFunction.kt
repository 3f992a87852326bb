/*
 * Exposes ViewItemHomeTagBinding.bind as a function value turning a view into its binding.
 */
package ui.binding

import android.view.View
import com.wp3.databinding.ViewItemHomeTagBinding

object ViewItemHomeTagBindFunction : (View) -> ViewItemHomeTagBinding {
    override fun invoke(view: View): ViewItemHomeTagBinding {
        return ViewItemHomeTagBinding.bind(view)
    }
}
