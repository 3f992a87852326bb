package com.wp3.screens

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ads.tracking.AdDecoratorFourth
import app.core.WallpaperPreferences
import app.dialog.HomeBottomSheet
import app.home.collections.CollectionItemCallback
import app.wallpaper.listeners.FullscreenAdBase
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.ContentServerRule
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.home.item.HomeHashtagItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.binding.CategoryItemModel
import ui.binding.HomeItemEvent
import java.time.Duration

/** The home tab on a later launch, from the launcher: the server's content, a wallpaper's preview, the exit sheet. */
@RunWith(StartRunner::class)
class HomeTabTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun EpoxyRecyclerView.models(): List<Any> = (adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()

    /** A launch after the first one: the splash hands over to home. */
    private fun onHome(block: (MainActivity, EpoxyRecyclerView) -> Unit) {
        // The interstitial's frequency cap and one-at-a-time lock are process-wide: an earlier test's ad sets them.
        AdDecoratorFourth.lastShownTime = 0
        FullscreenAdBase.isShowing.unlock()
        WallpaperPreferences.hasSeenOnboardingPref = true
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // Online over Wi-Fi: the tab's clicks run only with a network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            waitFor { activity.findViewById<EpoxyRecyclerView?>(R.id.epoxy_recycler_view) != null }
            block(activity, activity.findViewById<EpoxyRecyclerView>(R.id.epoxy_recycler_view)!!)
        }
    }

    @Test
    fun homeListsTheServersTagsCategoriesAndTrendingAndAWallpaperOpensItsPreview() = onHome { activity, list ->
        fun carousel(id: String) = list.models().filterIsInstance<CarouselModel_>().first { it.id() == CarouselModel_().id(id).id() }.models()
        waitFor { list.models().any { it is WallpaperViewItem } && carousel("hashtag").isNotEmpty() && carousel("categories").all { it is CollectionItemCallback } }
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.binding.appBar.visibility)
        assertEquals(listOf(HomeItemEvent.DOUBLE_WALLPAPER, HomeItemEvent.AUTOCHANGER_WALLPAPER, HomeItemEvent.CLOCK_WALLPAPER), carousel("bannerItem").map { (it as CategoryItemModel).type })
        assertEquals(setOf("nature", "city", "neon", "cute", "stars", "minimal"), carousel("hashtag").map { (it as HomeHashtagItem).tag.name }.toSet())
        // The server's category order.
        assertEquals(listOf("City", "Nature", "Abstract", "Space", "Animals"), carousel("categories").map { ((it as CollectionItemCallback).item as Category).name })
        val trending = list.models().filterIsInstance<WallpaperViewItem>()
        assertEquals(setOf(1L, 4L, 9L, 11L, 14L, 16L), trending.map { it.wallpaper.id }.toSet())

        // A trending wallpaper: its interstitial first (after its loading dialog), then its preview.
        val tapped = trending.first { !it.wallpaper.isDouble }
        val position = list.models().indexOf(tapped)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == R.id.previewWallpaperListFragment }
        assertEquals(R.id.previewWallpaperListFragment, activity.navController.currentDestination!!.id)
        assertEquals(tapped.wallpaper, activity.navController.currentBackStackEntry!!.arguments!!.getSerializable("wallpaper"))
    }

    @Test
    fun backOnHomeOpensTheExitSheetWhoseExitClosesTheApp() = onHome { activity, _ ->
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is HomeBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.first { it is HomeBottomSheet } as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.cv_exit).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
