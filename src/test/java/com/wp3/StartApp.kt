package com.wp3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ContentServer
import app.di2.ConcurrencyLimits
import java.io.File
import java.net.ServerSocket
import java.net.URI

/**
 * The README's start command (mvn -Pstart): does the host's part, as Android would: the launcher
 * intent starts MainActivity in the MainApplication process (the manifest's provider runs first);
 * prints the texts on screen and writes app/target/start.png. Not part of the test run.
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        // The content server stand-in, where the app's settings point (content.url / content.port).
        // A free port unless the settings name one (the app reads them once a process).
        if (System.getProperty("content.url") == null && System.getProperty("content.port") == null &&
            !ConcurrencyLimits.cpuLimit.isInitialized()
        ) {
            // Port 0 makes the system pick a free port. The socket is closed straight away and
            // only its number is passed on.
            System.setProperty("content.port", ServerSocket(0).use { it.localPort }.toString())
        }
        // Reading value builds the app's URL once for the process, so the property above must be
        // set before this line.
        val port = URI(ConcurrencyLimits.cpuLimit.value as String).port
        val server = ContentServer(port, ContentServer.DEFAULT_KEY).also { it.start() }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            // The splash hands over as soon as the consent answer comes; the screen after it.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            show(controller.get(), "start.png")
        }
        // A later launch: the splash hands over to home (the first launch went through the onboarding).
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            show(controller.get(), "home.png")
            // Left running 30 s, as a person would look at it; then every activity the app started since its start.
            val end = System.currentTimeMillis() + 30_000
            // Each pass advances the looper 100 ms and sleeps 100 ms of real time, so looper and
            // wall time move at about the same rate.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(100)
            }
            // nextStartedActivity removes each intent it returns, and the sequence ends at the
            // first null, so this drains every start since the launch.
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            if (started.isEmpty()) println("started: nothing")
            started.forEach { println("started: ${it.component?.className} ${it.extras?.let { e -> e.keySet().associateWith { k -> e.get(k) } } ?: ""}") }
            // androidx.startup's provider ran too: the daily app-update check is scheduled.
            androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("HakiAppUpdateWorker").get()
                .forEach { println("work: HakiAppUpdateWorker ${it.state}") }
        }
        server.stop()
    }

    private fun show(activity: MainActivity, name: String) {
        val decor = activity.window.decorView
        println("screen: " + activity.navController.currentDestination?.displayName)
        texts(decor).forEach { println("text: $it") }
        // The decor view must already be measured and laid out, since a zero width or height would
        // fail here.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Only the directory of the start.png property is used. Each screenshot takes its own name
        // there.
        val file = File(File(System.getProperty("start.png", "target/start.png")).parentFile, name)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them add no text.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
