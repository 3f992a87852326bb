/*
 * Supplies a ViewModelProvider.Factory when invoked, preferring the lazily resolved owner's
 * default factory over the fragment's.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    val caseIndex: Int,
    val fragment: Fragment,
    val lazyViewModelOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return createViewModelFactory()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is requested, not when this object is built.
        val viewModelOwner = lazyViewModelOwner.value
        val factory = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
            viewModelOwner.defaultViewModelProviderFactory
        } else null
        // An owner that has no default factory falls back to the fragment's.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
