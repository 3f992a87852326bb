package com.wp3

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ads.HakiAdManager
import app.analytics.LogRegistry
import app.core.WallpaperPreferences
import app.di2.ConcurrencyLimits
import app.dialog.NoInternetDialog
import app.observers.PluginManager
import com.wp3.onboarding.FirstRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ContentServer
import java.net.ServerSocket
import java.net.URI
import java.time.Duration

/** The start as Android runs it: provider, application, launcher activity, splash, then on. */
@RunWith(StartRunner::class)
class StartTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer

    @Before
    fun startContentServer() {
        // On the port of the URL the app's settings give (computed once a process, as the app does).
        // A free port unless the settings name one (the app reads them once a process).
        if (System.getProperty("content.url") == null && System.getProperty("content.port") == null &&
            !ConcurrencyLimits.cpuLimit.isInitialized()
        ) {
            System.setProperty("content.port", ServerSocket(0).use { it.localPort }.toString())
        }
        // Reading value fixes the app's URL for the process, so the free-port property above must
        // be set first.
        val port = URI(ConcurrencyLimits.cpuLimit.value as String).port
        server = ContentServer(port, ContentServer.DEFAULT_KEY).also { it.start() }
    }

    @After
    fun stopContentServer() {
        server.stop()
        // The process ends here: what the start registered process-wide goes with it.
        PluginManager.modules.clear()
        LogRegistry.listeners.clear()
        // Robolectric keeps static state between tests in the same sandbox, so each of these
        // registries would carry into the next test.
        HakiAdManager.isInitialized = false
        timber.log.Timber.uprootAll()
        com.google.firebase.FirebaseApp.clearInstancesForTest()
    }

    private fun launcher(): ActivityController<MainActivity> {
        // A device with its lock screen up: MainActivity shows over it and asks to dismiss it.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent must resolve to MainActivity. Otherwise the tests would start a
        // different entry point than Android does.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent)
    }

    private fun launch(): ActivityController<MainActivity> = launcher().setup()

    private fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test
    fun startsFromTheLauncherOnTheSplashAndLeavesIt() {
        // The provider ran HakiInitializer before MainApplication.onCreate; both set the application.
        assertSame(app, MainApplication.instance)
        assertSame(app, MainApplication.appContext)
        WallpaperPreferences.hasSeenOnboardingPref = false
        WallpaperPreferences.showDiscoveryPref = false
        // Only create runs before the check, so the destination is still the splash before any
        // timers run.
        val controller = launcher().create()
        val activity = controller.get()
        assertSame(activity, MainApplication.mainActivity)
        assertEquals(R.id.splashFragment, activity.navController.currentDestination!!.id)
        controller.start().postCreate(null).resume().visible()
        idle(5)
        // First run: the splash hands over to the language screen, then the onboarding; its Continue goes
        // home (the discover screen is off) after an interstitial, in the onboarding's place.
        FirstRun.toTheLastPage(activity)
        activity.findViewById<android.view.View>(R.id.tvContinue).performClick()
        assertEquals(1, FirstRun.waitFor { activity.navController.currentDestination!!.id == R.id.homeFragment })
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        // No back stack entry means Back from home does not return to the onboarding.
        assertTrue(activity.navController.previousBackStackEntry == null)
        controller.pause().stop().destroy()
        // Clears the locale the language screen may have set. It is process-wide and would carry
        // into the next launch.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // Later starts go to home.
        launch().use { assertEquals(R.id.homeFragment, it.get().navController.currentDestination!!.id) }
    }

    @Test
    fun offlineTheNoInternetDialogShows() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the app sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launch().use { controller ->
            idle()
            val dialog = controller.get().supportFragmentManager.findFragmentByTag("NoInternetDialog")
            assertTrue(dialog is NoInternetDialog)
            assertTrue((dialog as DialogFragment).dialog!!.isShowing)
        }
    }

    @Test
    fun theShellPreloadsCategoriesTrendingCollectionsAndTags() {
        launch().use { controller ->
            val viewModel = controller.get().viewModel
            val lists = listOf(viewModel.selectedTag, viewModel.searchQuery, viewModel.selectedCategory, viewModel.selectedCollection)
            val deadline = System.currentTimeMillis() + 30_000
            // The lists fill from background loads, so real time has to pass between idles.
            while (lists.any { it.value.isEmpty() } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                idle()
            }
            // Categories, trending wallpapers, collections and tags, as the content server holds them.
            assertTrue(lists.map { it.value.size }.toString(), lists.all { it.value.isNotEmpty() })
        }
    }

    @Test
    fun appBarMenuAndSearchOpenTheirScreens() {
        // From home, on a later launch.
        WallpaperPreferences.hasSeenOnboardingPref = true
        launch().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
            activity.binding.flMenu.performClick()
            idle()
            assertEquals(R.id.menuFragment, activity.navController.currentDestination!!.id)
            activity.binding.flSearch.performClick()
            idle()
            assertEquals(R.id.searchFragment, activity.navController.currentDestination!!.id)
        }
    }

    @Test
    fun leftRunningItStartsNoCrashScreen() {
        val application = app as android.app.Application
        launch().use {
            // Firebase Sessions binds its lifecycle service once its background start is done; then a few seconds on screen.
            val deadline = System.currentTimeMillis() + 30_000
            // This stops at the first bound connection or after 30 s, whichever comes first.
            while (shadowOf(application).boundServiceConnections.isEmpty() && System.currentTimeMillis() < deadline) {
                idle()
                Thread.sleep(50)
            }
            // Five rounds of one looper second each, so delayed tasks have time to start an
            // activity.
            repeat(5) { idle(1); Thread.sleep(200) }
            // This drains every activity started since the launch, not only the last one.
            val started = generateSequence { shadowOf(application).nextStartedActivity }.map { it.component?.className }.toList()
            assertFalse(started.toString(), "com.android.haki.system.HakiCrashHandlerActivity" in started)
        }
    }
}
