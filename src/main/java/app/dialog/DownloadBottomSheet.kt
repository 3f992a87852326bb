/*
 * Bottom sheet offering two download choices. Each row gets a DownloadClickAction with its own
 * index: 0 for the full HD row and 1 for the 4K row. A banner ad is loaded into the bottom
 * container when the views are bound.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import app.ui.base.ViewBindingDialog
import app.util.setClickAction
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.BottomSheetDownloadBinding
import com.wp3.R

class DownloadBottomSheet(val downloadCallback: (Int) -> Unit = {}) :
    ViewBindingDialog<BottomSheetDownloadBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomSheetDownloadBinding {
        // The view is inflated with no parent and not attached, so the container argument is
        // ignored and the base dialog decides where the root view goes.
        return BottomSheetDownloadBinding.inflate(inflater, null, false)
    }

    override fun getTheme(): Int {
        return R.style.Theme_Wallpaper_Dialog
    }

    override fun configureWindow(window: Window) {

    }

    override fun bind(binding: BottomSheetDownloadBinding) {
        setClickAction(binding.llFullHD, DownloadClickAction(this, 0))
        setClickAction(binding.ll4K, DownloadClickAction(this, 1))
        HakiAdView.loadAd(binding.adsContainerBottom)
    }

    override val screenView: String
        get() = "scbotDownload"

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
