/*
 * Returns the view model store of a lazily resolved owner, so the owner is resolved on the first
 * call and not when this object is built.
 */
package app.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelStore()

    private fun viewModelStore(): ViewModelStore = lazyOwner.value.viewModelStore
}
