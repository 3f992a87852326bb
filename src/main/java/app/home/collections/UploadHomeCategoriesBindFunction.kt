/*
 * Function object wrapping the home-categories upload binding's bind call, usable wherever a
 * view-to-binding function type is accepted.
 */
package app.home.collections

import android.view.View
import com.wp3.databinding.ViewItemHomeCategoriesUploadBinding

object UploadHomeCategoriesBindFunction : (View) -> ViewItemHomeCategoriesUploadBinding {
    override fun invoke(view: View): ViewItemHomeCategoriesUploadBinding {
        return ViewItemHomeCategoriesUploadBinding.bind(view)
    }
}
