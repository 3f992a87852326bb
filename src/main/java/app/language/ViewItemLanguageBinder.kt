/*
 * Exposes the generated ViewItemLanguageBinding.bind as a View-to-binding function object.
 */
package app.language

import android.view.View
import com.wp3.databinding.ViewItemLanguageBinding

object ViewItemLanguageBinder : Function1<View, ViewItemLanguageBinding> by ViewItemLanguageBinding::bind
