/*
 * A dialog for lost connectivity, sized to five sixths of the screen width and to the height of
 * its content. One button opens the system wireless settings, another dismisses the dialog, and it
 * reports its own screen-view name.
 */
package app.dialog

import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager
import app.ui.base.BindingDialogFragment
import com.wp3.MainApplication
import com.wp3.databinding.DialogNoInternetBinding

class NoInternetDialog : BindingDialogFragment<DialogNoInternetBinding>() {

    override fun getLayoutWidth(): Int {
        // On a screen 1080 pixels wide this gives 900; the !! throws if the application instance
        // has not been set.
        return (MainApplication.instance!!.resources.displayMetrics.widthPixels * 5f / 6f).toInt()
    }

    override fun getLayoutHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun provideViewBinding(inflater: LayoutInflater): DialogNoInternetBinding {
        return DialogNoInternetBinding.inflate(inflater)
    }

    override fun bind(binding: DialogNoInternetBinding) {
        super.bind(binding)
        binding.llGoToSetting.setOnClickListener {
            // The dialog stays open while the settings screen is shown.
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        binding.cvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getScreenView(): String {
        return "scDialogInternet_VIEW"
    }
}
