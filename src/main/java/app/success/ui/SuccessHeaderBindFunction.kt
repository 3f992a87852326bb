package app.success.ui

import android.view.View
import com.wp3.databinding.LayoutSuccessHeaderBinding

/**
 * Stateless singleton used as the success header's bind method.
 */
object SuccessHeaderBindFunction : (View) -> LayoutSuccessHeaderBinding {
    override fun invoke(view: View): LayoutSuccessHeaderBinding {
        return LayoutSuccessHeaderBinding.bind(view)
    }
}
