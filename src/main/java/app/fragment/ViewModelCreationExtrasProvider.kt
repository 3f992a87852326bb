/*
 * Supplies creation extras for a lazily resolved view model owner. If the owner has a default
 * factory, its default extras are returned; otherwise CreationExtras.Empty is. Each call reads
 * lazyOwner.value, which resolves the owner.
 */
package app.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = creationExtras()

    private fun creationExtras(): CreationExtras = (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
