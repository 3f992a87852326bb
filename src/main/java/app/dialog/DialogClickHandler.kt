/*
 * Shows the rewarded-ad prompt with a countdown and a close button. bind starts two coroutines on
 * the fragment's lifecycle scope that share the countdown flow. RewardCountdownCoroutine writes 3
 * down to 0, and RewardAdsCoroutine collects each value; at 0 it dismisses the dialog and calls
 * onWatchAds. Tapping the watch-ads row does the same thing at once.
 */
package app.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ads.AppContextHolder
import app.ui.base.BindingDialogFragment
import app.utils.setClickListener
import app.utils.widthDpAsPixel
import com.wp3.databinding.DialogRewardedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DialogClickHandler(
    val onWatchAds: () -> Unit,
) : BindingDialogFragment<DialogRewardedBinding>() {

    /**
     * Gives the fragment a no-argument constructor whose callback does nothing.
     */
    constructor() : this({})

    override fun provideViewBinding(inflater: LayoutInflater): DialogRewardedBinding {
        return DialogRewardedBinding.inflate(inflater)
    }

    // Seconds left before the rewarded ad is shown
    val countdown = MutableStateFlow(3)

    override fun bind(binding: DialogRewardedBinding) {
        binding as DialogRewardedBinding
        lifecycleScope.launch(Dispatchers.IO) {
            RewardCountdownCoroutine(this@DialogClickHandler).invoke()
        }
        lifecycleScope.launch {
            // Passes this launched coroutine's own scope, so the zero step can end the collection.
            RewardAdsCoroutine(this@DialogClickHandler, binding).invoke(this)
        }
        binding.llWatchAds.setOnClickListener {
            dismissAllowingStateLoss()
            onWatchAds()
        }
        binding.ivClose.setClickListener {
            dismiss()
        }
    }

    /**
     * Runs on every dismissal, including the watch-ads paths. super.onDismiss is handed to
     * logEvent as its trailing lambda instead of being called here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        AppContextHolder.logEvent(
            "scDialogdRewarded_Cancel_CLICK",
            null
        ) { super.onDismiss(dialog) }
    }

    override fun getLayoutHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutWidth(): Int {
        return 300f.widthDpAsPixel.toInt()
    }

    override fun getScreenView(): String {
        return "scDialogdRewarded_View"
    }
}
