/*
 * Non-cancelable, fixed-width dialog showing a progress bar, a two-tone "label N%" text and a
 * banner ad. bind first resets the display to 0. observe then starts a coroutine that raises the
 * value by one every half second, on the main thread, until the fragment's lifecycle scope is
 * cancelled. loadAds is open, so subclasses can change the ad placement.
 */
package app.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.ui.base.BindingDialogFragment
import app.util.dpToPx
import com.android.haki.ads.base.HakiAdView
import com.wp3.databinding.DialogDownloadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.wp3.R

open class DownloadProgressDialog : BindingDialogFragment<DialogDownloadBinding>() {
    override fun getLayoutHeight(): Int? {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        return -2
    }

    override fun getLayoutWidth(): Int? {
        return dpToPx(300f).toInt()
    }

    override fun bind(binding: DialogDownloadBinding) {
        // Shows "0%" straight away, before the first tick of the loop started in observe.
        updateProgress(0)
        loadAds()
    }

    override fun observe(binding: DialogDownloadBinding) {
        // The value counts elapsed half-second ticks, not measured download bytes; after about 5 s
        // the bar and text show 10. The work runs on Default and only hops to Main for the view
        // update, and it ends when lifecycleScope is cancelled.
        lifecycleScope.launch(Dispatchers.Default) {
            for (i in 0 until Int.MAX_VALUE) {
                withContext(Dispatchers.Main) {
                    updateProgress(i)
                }
                delay(500)
            }
        }
    }

    override fun getScreenView(): String? = null

    override fun isCancelable(): Boolean {
        return false
    }

    override fun provideViewBinding(inflater: LayoutInflater): DialogDownloadBinding {
        return DialogDownloadBinding.inflate(inflater)
    }

    open fun loadAds() {
        HakiAdView.loadAd(getBinding().adsContainer)
    }

    fun updateProgress(progress: Int) {
        val binding = getBinding()
        binding.progress.progress = progress
        val loadingHint: String = getString(R.string.loading)
        val wpLength: Int = loadingHint.length
        val sb = StringBuilder()
        sb.append(loadingHint)
        sb.append(" ")
        sb.append(progress)
        sb.append("%")
        val ssb: SpannableString = SpannableString.valueOf(sb)
        // -0x1 is opaque white, applied from the end of the label to the end, so the space and
        // "N%" are bright. For a label of length 7 and progress 42, indices 7 to 11 are white.
        ssb.setSpan(
            ForegroundColorSpan(-0x1),
            wpLength,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 0x73FFFFFF is white with alpha 0x73, so the label itself (indices 0 up to its length) is
        // drawn dimmed.
        ssb.setSpan(
            ForegroundColorSpan(0x73FFFFFF),
            0,
            wpLength,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.textViewLoading.setText(ssb)
    }
}
