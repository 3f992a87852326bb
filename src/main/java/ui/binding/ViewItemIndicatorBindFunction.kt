/*
 * Exposes ViewItemIndicatorBinding.bind as a function value turning a view into its binding.
 */
package ui.binding

import android.view.View
import com.wp3.databinding.ViewItemIndicatorBinding

object ViewItemIndicatorBindFunction : (View) -> ViewItemIndicatorBinding {
    override fun invoke(view: View): ViewItemIndicatorBinding {
        return ViewItemIndicatorBinding.bind(view)
    }
}
