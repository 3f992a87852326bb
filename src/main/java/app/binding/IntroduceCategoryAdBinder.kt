/*
 * Wraps the generated bind method so callers can pass it as a plain View-to-binding function.
 */
package app.binding

import android.view.View
import com.wp3.databinding.ItemIntroduceCategoryAdViewBinding

object IntroduceCategoryAdBinder : Function1<View, ItemIntroduceCategoryAdViewBinding> by ItemIntroduceCategoryAdViewBinding::bind
