/*
 * Robolectric test that the app declares exactly one live wallpaper service with the binding
 * permission and that the service hands out the video engine.
 */
package com.tech.wallpaper.video

import android.Manifest
import android.content.Intent
import android.service.wallpaper.WallpaperService
import androidx.test.core.app.ApplicationProvider
import engine.GLWallpaperEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video live wallpaper the preview's picker intent names. */
@RunWith(RobolectricTestRunner::class)
class GLWallpaperServiceTest {
    @Test
    fun theSystemFindsTheLiveWallpaperServiceAndGetsAVideoEngine() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Asks for services handling the wallpaper service action within this app's package only.
        val found = context.packageManager.queryIntentServices(Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.packageName), 128)
        // Exactly one match, and it is GLWallpaperService.
        assertEquals(listOf(GLWallpaperService::class.java.name), found.map { it.serviceInfo.name })
        // The declared permission must be BIND_WALLPAPER.
        assertEquals(Manifest.permission.BIND_WALLPAPER, found[0].serviceInfo.permission)

        // Creates the service through Robolectric so its lifecycle has run before onCreateEngine.
        val service = Robolectric.setupService(GLWallpaperService::class.java)
        assertTrue(service.onCreateEngine() is GLWallpaperEngine)
    }
}
