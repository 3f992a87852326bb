/*
 * Bottom-sheet dialog fragment base with a fixed theme. Its final onCreateDialog runs
 * createBinding, bind, screen logging, setContentView, observe and then configureWindow in strict
 * order. Subclasses customise only through those hooks.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.viewbinding.ViewBinding

import app.analytics.ScreenTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wp3.R

abstract class ViewBindingDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    protected lateinit var binding: VB

    override fun getTheme() = R.style.Theme_Wallpaper_Dialog

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB
    abstract fun bind(binding: VB)
    open fun observe(binding: VB) {}

    abstract val screenView: String
    open fun configureWindow(window: Window) {

    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        val dialog = super.onCreateDialog(savedInstanceState)

        val inflater = dialog.layoutInflater
        // A null container is passed because no parent view exists at this point, and the dialog
        // becomes the parent through setContentView.
        binding = createBinding(inflater, null)
        bind(binding)

        ScreenTracker.logScreenView(screenView)

        dialog.setContentView(binding.root)
        // observe runs after the content is attached, whereas bind runs before it.
        observe(binding)


        // configureWindow is skipped when the dialog has no window.
        dialog.window?.let {
            configureWindow(it)
        }

        return dialog
    }


    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)


    }



}
