/*
 * Function object that binds an existing View to ViewItemGreatFitBinding through its generated
 * bind.
 */
package app.wallpaper.category

import android.view.View
import com.wp3.databinding.ViewItemGreatFitBinding

object GreatFitBinder : (View) -> ViewItemGreatFitBinding {
    override fun invoke(view: View): ViewItemGreatFitBinding {
        return ViewItemGreatFitBinding.bind(view)
    }
}
