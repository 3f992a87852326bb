/*
 * Splash step of the update flow: it logs the screen, starts an in-app update query in the
 * background and, one second later, shows an app-open ad at most once. The query runs on
 * Dispatchers.IO and stores the manager and the fetched update info in fields. The ad is prepared
 * and loaded right away so that it has the full second to load.
 */
package com.android.haki.update

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ads.AdsManager
import analytics.ScreenTracker
import com.android.haki.R
import com.android.haki.ads.base.AdType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import databinding.FragmentAppUpdateSplashBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.LogDelegate
import timber.log.Timber

class HakiAppUpdateSplashFragment : Fragment() {

    private val log: Timber.Tree by LogDelegate("HakiAppUpdateSplashFragment")
    /**
     * Guards the delayed show so it happens at most once per fragment instance.
     */
    private var hasNavigated = false
    private var adManager: AppUpdateManager? = null

    private var appUpdateManager: AppUpdateInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentAppUpdateSplashBinding.bind(inflater.inflate(R.layout.fragment_app_update_splash, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ScreenTracker.logScreen("scAppUpdateSplash")

        // Initialize and start update check
        activity?.let { activity ->
            CoroutineScope(Dispatchers.IO).launch {
                // A failing Play update query is only logged, so the splash still goes on to the
                // ad.
                try {
                    val manager = AppUpdateManagerFactory.create(activity)
                    adManager = manager
                    appUpdateManager = manager.appUpdateInfo.await()
                } catch (e: Exception) {
                    log.e(e)
                }
            }
        }

        val navigateAd = AdsManager.prepareAd("scAppUpdateSplash_NAVIGATE", AdType.APP_OPEN)
        navigateAd.load()

        Handler(Looper.getMainLooper()).postDelayed({
            // isAdded skips the show if the fragment left its activity during the one-second
            // delay.
            if (!hasNavigated && isAdded) {
                hasNavigated = true
                navigateAd.show(this)
            }
        }, 1000L)
    }
}
