/*
 * Base dialog fragment that builds all of its content inside onCreateDialog. It inflates the
 * binding with the dialog's inflater, makes the window background transparent, sets the root as
 * content, then calls getBundle, bind and observe in that order. The default bind logs the screen
 * view, so overrides must call super to keep that logging. In onStart the window is resized only
 * when both size overrides return values.
 */
package app.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import app.analytics.ScreenTracker

abstract class BindingDialogFragment<BINDING : ViewBinding> : DialogFragment() {

    abstract fun provideViewBinding(inflater: LayoutInflater): BINDING
    abstract fun getScreenView(): String?

    private lateinit var binding: BINDING

     /**
      * Throws UninitializedPropertyAccessException if called before onCreateDialog has assigned
      * the binding.
      */
     fun getBinding() = binding

    open fun getLayoutWidth(): Int? = null
    open fun getLayoutHeight(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {



        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog's inflater carries the dialog's context and theme, so views inflate with the
        // dialog's styling.
        val inflater = dialog.layoutInflater

        binding = provideViewBinding(inflater)

        // This hook runs before the background and content are set.
        setStyle()
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(getBinding().root)

        // Arguments are read before bind and observe, so those can use values taken from them.
        getBundle(getBinding())
        bind(getBinding())
        observe(getBinding())

        return dialog
    }

    open fun setStyle() {

    }

    open fun getBundle(binding: BINDING) {




    }

    open fun bind(binding: BINDING) {
        getScreenView()?.let {
            ScreenTracker.logScreenView(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog, so the window size is applied to the
        // visible window.
        setLayoutParams()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)


    }

    open fun observe(binding: BINDING) {

    }


     fun providesActivity(): FragmentActivity {
        return requireActivity()
    }


    open fun setLayoutParams() {
        dialog?.apply {
            window?.apply {
                val layoutWidth = getLayoutWidth()
                val layoutHeight = getLayoutHeight()
                // If either dimension is null, setLayout is skipped and the window keeps its
                // themed size.
                if (layoutWidth != null && layoutHeight != null) {
                    setLayout(layoutWidth, layoutHeight)
                }
            }
        }
    }



}
