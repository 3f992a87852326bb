package app.success.ui

import android.view.View
import com.wp3.databinding.ViewItemSuccessSeeAllBinding

/**
 * Stateless singleton used as the success screen's "see all" row's bind method.
 */
object ConsentHelper : (View) -> ViewItemSuccessSeeAllBinding {
    override fun invoke(view: View): ViewItemSuccessSeeAllBinding {
        return ViewItemSuccessSeeAllBinding.bind(view)
    }
}
