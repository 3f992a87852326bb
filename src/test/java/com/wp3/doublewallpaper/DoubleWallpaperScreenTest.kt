/*
 * Starts the app through its launcher intent under StartRunner, with a ContentServer on the port
 * of the URL that ConcurrencyLimits.cpuLimit holds. It also reads the server's double wallpapers
 * through its own DAO and an in-memory database, and uses that list as the expected pages. open
 * navigates to a wallpaper's previewPath and then waits until the pager holds as many pages as
 * that list and a wallpaper is selected. The two tests are a set on both screens, ending on the
 * success screen, and a swipe to a locked wallpaper. Because the tests wait with sleeps and looper
 * time rather than failing inside a wait, a timeout shows up in the assertion that follows.
 */
package com.wp3.doublewallpaper

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.os.Looper
import androidx.core.view.isVisible
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ads.HakiAdManager
import app.analytics.LogRegistry
import app.core.WallpaperPreferences
import app.di2.ConcurrencyLimits
import app.observers.PluginManager
import app.remoteconfig.DefaultValueProvider
import app.wallpaper.work.SuccessState
import app.wallpaper.work.WallpaperModel
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.wallpaper.SearchType
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment
import com.wp3.screens.preview.PreviewWallpaperListFragment
import io.github.jan.supabase.createSupabaseClient
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.ContentServer

/** The double wallpaper screen as the app opens it: the server's double wallpapers in a pager, set on both screens. */
@RunWith(StartRunner::class)
class DoubleWallpaperScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ContentServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var doubles: List<Wallpaper>

    @Before
    fun setUp() {
        // As StartTest: the app started as Android does (its ad layer too), on the port its settings give.
        server = ContentServer(URI(ConcurrencyLimits.cpuLimit.value as String).port, ContentServer.DEFAULT_KEY).also { it.start() }
        // The keyguard is locked before the activity is built, as StartTest's launcher does.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Frames run as the clock moves: the current page's swap animation loops for as long as it is shown.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Five seconds of main looper time for the start, including the splash.
        idle(5)
        val client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        // An in-memory database, used only for this read and closed right after it.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        doubles = runBlocking { WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences).getWallpapers(SearchType.IS_DOUBLE()) }
        db.close()
    }

    @After
    fun tearDown() {
        // The activity is ended before the server stops, so that it does not outlive its content
        // source.
        controller.pause().stop().destroy()
        server.stop()
        // Clears what the start registered process-wide, as StartTest does after each test.
        PluginManager.modules.clear()
        LogRegistry.listeners.clear()
        HakiAdManager.isInitialized = false
    }

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Up to seconds×10 rounds of a 100 ms sleep plus 100 ms of looper time, returning as soon as
     * done() is true. For example, waitFor(20) allows 200 rounds. It does not fail on a timeout.
     */
    private fun waitFor(seconds: Int, done: () -> Boolean) {
        repeat(seconds * 10) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Opens the screen as a list's tap does (WallpaperPreviewActions: the wallpaper's previewPath) and waits for its pages. */
    private fun open(wallpaper: Wallpaper): DoubleWallpaperFragment {
        val activity = controller.get()
        activity.navController.navigate(wallpaper.previewPath, PreviewWallpaperListFragment.createArgs(wallpaper))
        idle(1)
        // The screen is the first fragment under the primary navigation fragment's child manager.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.first() as DoubleWallpaperFragment
        waitFor(20) { screen.pagerAdapter.value.itemCount == doubles.size && screen.viewModel.selectedWallpaper.value != null }
        return screen
    }

    /**
     * The list the adapter's differ last applied, which is the order the pager shows.
     */
    private fun pages(screen: DoubleWallpaperFragment) = screen.pagerAdapter.value.differ.currentList

    @Test
    fun theScreenShowsTheServersDoubleWallpapersAndSetsOneOnEachScreen() {
        val opened = doubles.last()
        val screen = open(opened)

        // The wallpaper it was opened with comes first, then the others in the server's order.
        assertEquals(listOf(opened.id) + doubles.dropLast(1).map { it.id }, pages(screen).map { it.wallpaper.id })
        assertTrue(screen.binding!!.llSetWallpaper.isVisible)
        // The loading dialog is gone once the list is in.
        idle()
        // The screen is checked under the tag "HakiAdsDialog".
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("HakiAdsDialog"))

        screen.binding!!.llSetWallpaper.performClick()
        waitFor(20) { screen.viewModel.wallpapers3.value is SuccessState }

        assertEquals(SuccessState(false), screen.viewModel.wallpapers3.value)
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        waitFor(5) { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null && wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        waitFor(5) { controller.get().navController.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, controller.get().navController.currentDestination?.id)
    }

    @Test
    fun swipingToALockedWallpaperSelectsItAndShowsTheLock() {
        // Needs the server's double wallpapers to include at least one unlocked and one locked
        // item; first throws otherwise.
        val screen = open(doubles.first { !it.isLocked })
        val locked = doubles.first { it.isLocked }
        // No left drawable on the set button while an unlocked wallpaper is selected.
        assertNull(screen.binding!!.tvSetWallpaper.compoundDrawables[0])

        // Moves the pager straight to the locked wallpaper's page.
        screen.binding!!.viewPager.currentItem = pages(screen).indexOfFirst { it.wallpaper.id == locked.id }
        waitFor(5) { screen.viewModel.selectedWallpaper.value?.id == locked.id }

        assertEquals(locked.id, screen.viewModel.selectedWallpaper.value?.id)
        waitFor(5) { pages(screen).firstOrNull(WallpaperModel::isCurrentItem)?.wallpaper?.id == locked.id }
        // Exactly one page may be marked as the current item; single throws otherwise.
        assertEquals(locked.id, pages(screen).single(WallpaperModel::isCurrentItem).wallpaper.id)
        assertNotNull(screen.binding!!.tvSetWallpaper.compoundDrawables[0])
        // The locked wallpaper leaves the set button unselected.
        assertTrue(!screen.binding!!.llSetWallpaper.isSelected)
    }
}
