package com.wp3.screens

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.Available
import app.core.NetworkChecker
import app.core.WallpaperPreferences
import app.home.HomeViewModel
import app.home.UiState
import app.remoteconfig.DefaultValueProvider
import app.remoteconfig.RemoteConfigStore
import com.wp3.features.categories.CategoryDaoImpl
import com.wp3.features.tags.TagDaoImpl
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperDAOImpl
import com.wp3.room.AppDatabase
import io.github.jan.supabase.createSupabaseClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lambdas.ConfigBlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

/** The home tab's state: trending wallpapers from the content server, with the page, categories and tags. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val server = ContentServer(0, ContentServer.DEFAULT_KEY).also { it.start() }
    private lateinit var db: AppDatabase

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("content.port")
    }

    @Test
    fun homeStateHoldsTheTrendingWallpapers() {
        System.setProperty("content.port", server.port().toString())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        RemoteConfigStore.init(context)
        val client = createSupabaseClient(DefaultValueProvider(4)() as String, DefaultValueProvider(2)() as String, ConfigBlock(20))
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val checker = NetworkChecker(context).also { it.scope.value = Available.INSTANCE }
        val home = HomeViewModel(WallpaperDAOImpl(db.wallpaperDao(), client, WallpaperPreferences), checker, WallpaperPreferences, CategoryDaoImpl(client), TagDaoImpl(client), checker)
        home.refresh()
        val deadline = System.currentTimeMillis() + 30_000
        while (home.wallpapers.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = runBlocking { home.combinedState.first() } as UiState
        assertEquals(0, state.currentCarouselIndex)
        assertEquals(setOf(1L, 4L, 9L, 11L, 14L, 16L), state.wallpapers.map { (it as Wallpaper).id }.toSet())
        assertEquals(emptyList<Any>(), state.category)
    }
}
