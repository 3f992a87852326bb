/*
 * Exit-confirmation dialog that wraps its content in both directions. Binding loads a banner ad
 * and makes the exit card log a click through AppContextHolder, then finish the host activity. The
 * cancel text is handed to a ClickAction with index 11.
 */
package app.dialog

import android.view.LayoutInflater
import app.action.ClickAction
import app.ads.AppContextHolder
import app.ui.base.BindingDialogFragment
import app.util.setClickAction
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.DialogExitAppBinding

class HomeBottomSheet : BindingDialogFragment<DialogExitAppBinding>() {

    override fun getLayoutWidth(): Int? {
        return -2
    }

    override fun getLayoutHeight(): Int? {
        return -2
    }

    override fun provideViewBinding(inflater: LayoutInflater): DialogExitAppBinding {
        return DialogExitAppBinding.inflate(inflater)
    }

    override fun bind(binding: DialogExitAppBinding) = with(binding) {
        HakiAdView.loadAd(adsContainer)
        // finish() is passed as the callback to handleClick rather than called directly, so the
        // activity closes only when handleClick invokes that lambda.
        setClickAction(cvExit) { AppContextHolder.handleClick("scDialogExit_Exit_CLICK", null) { requireActivity().finish() } }
        tvCancel.setOnClickListener(ClickAction(this@HomeBottomSheet, 11))
    }

    override fun getScreenView(): String? =
        "scDialogExit"

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
