package com.wp3

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.ads.tracking.AdDecoratorFourth
import app.core.WallpaperPreferences
import app.dialog.HomeBottomSheet
import app.wallpaper.listeners.FullscreenAdBase
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** What the screen tests share: the app launched again from its launcher (home), its pager's tabs, its exit sheet, waits. */
object LaterLaunch {
    /** Runs the main looper until [done] holds, 30 s at most. */
    fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time, not the shadow looper's clock. On timeout this returns
        // quietly, so the caller must assert afterwards.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advancing the looper clock runs posted and delayed tasks. The sleep lets background
            // threads finish work the check waits on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Yields an empty list when the adapter is not an Epoxy controller adapter, or is not set yet.
     */
    fun EpoxyRecyclerView.models(): List<Any> = (adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    /** A launch after the first one, from the launcher, online over Wi-Fi with the lock screen up; [block] runs on home. */
    fun onHome(block: (MainActivity) -> Unit) {
        val app: Context = ApplicationProvider.getApplicationContext()
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        // Without the unlock, a full-screen ad would wait on a lock no ad will release.
        FullscreenAdBase.isShowing.unlock()
        WallpaperPreferences.hasSeenOnboardingPref = true
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The tabs' clicks run only with a network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Only the active network gains Wi-Fi transport. A check for another network would still
        // see none.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The tab layout exists only once home is up, so its presence marks the end of the
            // splash.
            waitFor { activity.findViewById<TabLayout?>(R.id.tab_layout) != null }
            block(activity)
        }
    }

    /** Back on a home tab opens the exit sheet; its Exit closes the app. */
    fun MainActivity.backOpensTheExitSheetWhoseExitCloses() {
        onBackPressedDispatcher.onBackPressed()
        waitFor { supportFragmentManager.fragments.any { it is HomeBottomSheet } }
        // Reached only after waitFor found the sheet. If it timed out, first throws here.
        val sheet = supportFragmentManager.fragments.first { it is HomeBottomSheet } as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.cv_exit).performClick()
        waitFor { isFinishing }
        assertTrue(isFinishing)
    }

    /** Taps the pager's tab at [position]; its page once shown. */
    fun MainActivity.tapTab(position: Int): Fragment {
        findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(position)!!.view.performClick()
        // The pager's host is the nav host's primary fragment, not a direct child of the activity.
        val pager = supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!
        // ViewPager2's adapter tags each page "f" plus its item id, which by default is the
        // position, so tab 2 is "f2".
        waitFor { pager.childFragmentManager.findFragmentByTag("f$position")?.isResumed == true }
        return pager.childFragmentManager.findFragmentByTag("f$position")!!
    }
}
