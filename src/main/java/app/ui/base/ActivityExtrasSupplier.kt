/*
 * A function object that returns the default view-model creation extras of the fragment's host
 * activity, picking a branch by index. Every branch, including any index outside 0 to 6, returns
 * the same activity extras. It is handed over as an extrasProducer, so it runs only when the view
 * model is first resolved.
 */
package app.ui.base

import androidx.fragment.app.Fragment

import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the hosting activity's default view-model creation extras
class ActivityExtrasSupplier(
    private val fragment: Fragment,
    private val index: Int
) : () -> CreationExtras {

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached when this is
     * invoked, so call it only after attachment.
     */
    override fun invoke(): CreationExtras {
        return when (index) {
            0 -> defaultExtras0()
            1 -> defaultExtras1()
            2 -> defaultExtras2()
            3 -> defaultExtras3()
            4 -> defaultExtras4()
            5 -> defaultExtras5()
            6 -> defaultExtras6()
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    private fun defaultExtras0(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras1(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras2(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras3(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras4(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras5(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    private fun defaultExtras6(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
