/*
 * Wraps LayoutSearchHeaderBinding.bind as a Function1, so one shared instance turns a view into
 * its binding.
 */
package app.search

import android.view.View
import com.wp3.databinding.LayoutSearchHeaderBinding

class SearchHeaderBindFunction : Function1<View, LayoutSearchHeaderBinding> {
	override operator fun invoke(v: View): LayoutSearchHeaderBinding {
		return LayoutSearchHeaderBinding.bind(v)
	}

	companion object {
		@JvmField val instance = SearchHeaderBindFunction()
	}
}
