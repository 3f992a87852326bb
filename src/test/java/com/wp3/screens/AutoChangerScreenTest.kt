/*
 * Seeds two downloaded wallpapers, opens the auto changer from the menu on a later launch, and
 * checks saving with and without a pick. withAutoChanger writes the wallpapers into the Room file
 * the app opens and a PNG to each one's getLocalPath. It then taps the menu button and menu row 1,
 * and waits for the auto changer before handing over the activity. Tiles are found by wallpaper id
 * through the Epoxy models rather than by fixed position. A successful save is checked through
 * WorkManager's unique work, the stored preferences, the shadow WallpaperManager's bitmaps, the
 * interstitial and the toast.
 */
package com.wp3.screens

import android.app.WallpaperManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.WallpaperPreferences
import app.wallpaper.listeners.UniversalAdDialog
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.wp3.ContentServerRule
import com.wp3.LaterLaunch
import com.wp3.LaterLaunch.waitFor
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.features.wallpaper.toRoomEntity
import com.wp3.room.AppDatabase
import com.wp3.service.autochanger.AutoChangerWorker
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The auto changer from the menu: the downloaded wallpapers to pick from, the interval, save. */
@RunWith(StartRunner::class)
class AutoChangerScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()

    /**
     * Only the id and the two strings built from it vary; every other argument is null, 0 or
     * false.
     */
    private fun wallpaper(id: Long) =
        Wallpaper(id, "w$id", null, null, "http://127.0.0.1/media/$id.png", null, null, 0, 0, false, false)

    /**
     * Ids 901 and 902; the picks are made and checked in this order.
     */
    private val downloaded = listOf(wallpaper(901), wallpaper(902))

    /** Two wallpapers downloaded (in Room, their files written), then menu → Auto changer. */
    private fun withAutoChanger(block: (MainActivity) -> Unit) {
        // Written to the app's database file ("wallpaper_db"), as a download leaves them.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "wallpaper_db").build()
        // Inserts run on Dispatchers.IO because Room refuses queries on the main thread by
        // default. The database is closed so the app opens the file itself.
        runBlocking(Dispatchers.IO) { downloaded.forEach { db.wallpaperDao().insertWallpaper(it.toRoomEntity()) } }
        db.close()
        // Real PNGs whose widths tell them apart once set.
        ImageIO.write(BufferedImage(11, 8, BufferedImage.TYPE_INT_RGB), "png", File(downloaded[0].getLocalPath()))
        // Widths 11 and 22 tell the two images apart when read back from the WallpaperManager.
        ImageIO.write(BufferedImage(22, 8, BufferedImage.TYPE_INT_RGB), "png", File(downloaded[1].getLocalPath()))
        // From home, on a later launch.
        LaterLaunch.onHome { activity ->
            activity.binding.flMenu.performClick()
            // Idling shows the menu so that row 1's holder is bound.
            shadowOf(Looper.getMainLooper()).idle()
            val menu = activity.findViewById<RecyclerView>(R.id.rvMenu)!!
            // Menu position 1 is expected to open the auto changer.
            menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitFor { activity.navController.currentDestination?.id == R.id.autoChangerFragment }
            assertEquals(R.id.autoChangerFragment, activity.navController.currentDestination!!.id)
            shadowOf(Looper.getMainLooper()).idle()
            block(activity)
        }
    }

    /**
     * The !! fails the test if the auto changer's list is not on screen.
     */
    private fun tiles(activity: MainActivity): RecyclerView = activity.findViewById<RecyclerView>(R.id.rv_auto_changer)!!

    /** The list's position of [wallpaper]'s tile, -1 while it is not listed. */
    private fun positionOf(activity: MainActivity, wallpaper: Wallpaper) =
        ((tiles(activity).adapter as? EpoxyControllerAdapter)?.copyOfModels.orEmpty()).indexOfFirst { (it as? WallpaperViewItem)?.wallpaper?.id == wallpaper.id }

    @Test
    fun savingTwoPickedWallpapersAppliesTheFirstAndSchedulesTheChangerAtTheChosenInterval() = withAutoChanger { activity ->
        waitFor { downloaded.all { positionOf(activity, it) >= 0 } }
        // The dropdown's fourth row: 6 hours.
        val interval = activity.findViewById<AutoCompleteTextView>(R.id.tv_spinner)!!
        // The dropdown's listener is called directly with position 3 and id 3 and a null parent.
        interval.onItemClickListener.onItemClick(null, interval, 3, 3)
        // Both positions are computed once, before either tile is tapped.
        for (position in downloaded.map { positionOf(activity, it) }) {
            // The scroll sits inside the wait, so each poll scrolls again until the holder is
            // bound.
            waitFor { tiles(activity).scrollToPosition(position); tiles(activity).findViewHolderForAdapterPosition(position) != null }
            tiles(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // iv_selected turning visible is the sign that the tile counts as picked.
            waitFor { tiles(activity).findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.iv_selected)?.visibility == View.VISIBLE }
        }

        activity.findViewById<View>(R.id.tv_save)!!.performClick()
        // A lambda, so each call queries the unique work again.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(AutoChangerWorker::class.java.name).get() }
        waitFor { work().isNotEmpty() }

        // single fails the test unless exactly one work entry exists under the worker's class
        // name.
        val scheduled = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // 6 hours: 6 × 3,600,000 = 21,600,000 ms.
        assertEquals(6 * 3_600_000L, scheduled.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(listOf(901L, 902L), WallpaperPreferences.autoChangerWallpaperIdsList)
        assertEquals(6 * 3_600_000L, WallpaperPreferences.pref_autoChangerDuration)
        // The first picked wallpaper is set on both screens at once.
        val shown = shadowOf(WallpaperManager.getInstance(app))
        // The test waits for the lock bitmap, then both screens must show width 11, that is
        // wallpaper 901, the first one picked.
        waitFor { shown.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertEquals(11, shown.getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
        assertEquals(11, shown.getBitmap(WallpaperManager.FLAG_LOCK)?.width)

        // Scheduled: the save's interstitial, then back to the menu with the message.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it !is UniversalAdDialog } }
        // Closing the interstitial lets the return to the menu go ahead.
        ShadowDialog.getLatestDialog().dismiss()
        waitFor { activity.navController.currentDestination?.id == R.id.menuFragment }
        assertEquals(R.id.menuFragment, activity.navController.currentDestination!!.id)
        assertEquals("Auto changer is on", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savingWithNothingPickedIsRefusedWithItsMessage() = withAutoChanger { activity ->
        waitFor { downloaded.all { positionOf(activity, it) >= 0 } }

        activity.findViewById<View>(R.id.tv_save)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No work was enqueued and the screen stays open after the refusal.
        assertEquals("Select at least one wallpaper", ShadowToast.getTextOfLatestToast())
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(AutoChangerWorker::class.java.name).get().isEmpty())
        assertEquals(R.id.autoChangerFragment, activity.navController.currentDestination!!.id)
    }
}
