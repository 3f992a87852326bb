/*
 * Non-cancelable dialog, 300 dp wide and wrap-content tall, that only inflates its layout. It adds
 * no binding or observation of its own and reports no screen name.
 */
package app.dialog

import android.view.LayoutInflater
import app.ui.base.BindingDialogFragment
import app.util.dpToPx
import com.wp3.databinding.DialogHakiAdsBinding

class HakiAdsDialog : BindingDialogFragment<DialogHakiAdsBinding>() {

    override fun getLayoutWidth(): Int? {
        return dpToPx(300f).toInt()
    }

    override fun getLayoutHeight(): Int? {
        return -2
    }

    override fun provideViewBinding(inflater: LayoutInflater): DialogHakiAdsBinding {
        return DialogHakiAdsBinding.inflate(inflater)
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getScreenView(): String? = null
}
