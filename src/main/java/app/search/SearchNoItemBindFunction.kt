/*
 * Wraps LayoutSearchNoItemBinding.bind as a Function1, exposed as one shared instance for binding
 * a view.
 */
package app.search

import android.view.View
import com.wp3.databinding.LayoutSearchNoItemBinding

class SearchNoItemBindFunction : Function1<View, LayoutSearchNoItemBinding> {
	override fun invoke(v: View): LayoutSearchNoItemBinding {
		return LayoutSearchNoItemBinding.bind(v)
	}

	companion object {
		@JvmField val instance = SearchNoItemBindFunction()
	}
}
