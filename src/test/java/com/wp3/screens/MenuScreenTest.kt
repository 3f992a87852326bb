package com.wp3.screens

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.ConcurrencyLimits
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.MainActivity
import com.wp3.R
import com.wp3.StartRunner
import com.wp3.screens.menu.MenuItem
import com.wp3.screens.wallpaper.WallpaperListFragment
import filters.ViewHolderState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import com.wp3.ContentServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** The menu from the app bar: its rows, and a row opening its list. */
@RunWith(StartRunner::class)
class MenuScreenTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    @get:Rule val content = ContentServerRule()



    @Test
    fun menuListsItsRowsAndMyFavouritesOpensThatList() {
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.binding.flMenu.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.menuFragment, activity.navController.currentDestination!!.id)
            val rows = (activity.findViewById<EpoxyRecyclerView>(R.id.rvMenu).adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<MenuItem>()
            assertEquals(listOf("home", "autochanger wallpaper", "clock", "my favorites", "my download", "language", "rate us", "privacy policy", "share"), rows.map { it.id })

            rows.first { it.id == "my favorites" }.onClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.wallpaperListFragment, activity.navController.currentDestination!!.id)
            val list = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)!!
                .childFragmentManager.fragments.first() as WallpaperListFragment
            assertEquals(ViewHolderState.MY_FAVORITE, list.viewModel.wallpaperState.value.filterType)
        }
    }
}
