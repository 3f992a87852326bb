/*
 * A download-progress dialog that reports no screen-view name and runs runProgressSheet on an IO
 * coroutine. loadAds sets the animation to its smaller size, labels the dialog as downloading and
 * loads an ad into its container.
 */
package app.dialog

import androidx.lifecycle.lifecycleScope
import app.utils.largeSize
import com.android.haki.ads.base.HakiAdView
import com.wp3.R
import com.wp3.databinding.DialogDownloadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadDialog : DownloadProgressDialog() {
    override fun getScreenView(): String? = null

    override fun observe(binding: DialogDownloadBinding) {
        lifecycleScope.launch(Dispatchers.IO) {
            runProgressSheet(binding, this@DownloadDialog)
        }
    }

    override fun loadAds() {
        getBinding().lottieAnimationView.largeSize(false)
        getBinding().textViewDownloading.text = getString(R.string.downloading)
        HakiAdView.loadAd(getBinding().adsContainer)
    }
}
