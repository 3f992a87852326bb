package callbacks

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import timber.log.Timber

/**
 * Logs how the AdMob ad inspector closed. The kind is the merged-lambda index and is unused.
 */
class AdInspectorListener(private val kind: Int) : OnAdInspectorClosedListener {
    override fun onAdInspectorClosed(error: AdInspectorError?) {
        Timber.tag("HakiDebug").i("Ad inspector closed: ${error?.message ?: "ok"}")
    }
}
