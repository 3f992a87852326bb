/*
 * Drives both CodecUtils.download overloads against an HttpServer on the loopback address. Before
 * each test a server on a free port and a temporary directory are created; after it both are
 * removed. The handler counts every request and serves the body for one path only.
 */
package app.media.codec

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The app's file downloader (CodecUtils.download) against a small HTTP server on the loopback address. */
class CodecUtilsTest {
    /**
     * 70,000 bytes cycling through 0 to 250, so byte 251 is 0 again; a truncated or reordered copy
     * fails the array comparison.
     */
    private val body = ByteArray(70_000) { (it % 251).toByte() }
    /**
     * Counts requests across a whole test, which lets the batch test prove the second call made
     * none.
     */
    private val requests = AtomicInteger()
    private lateinit var server: HttpServer
    private lateinit var dir: File
    private lateinit var base: String

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, read back into base.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requests.incrementAndGet()
            // Only the raw path with its space encoded is served; anything else is missing.
            if (exchange.requestURI.rawPath == "/media/a%20b.jpg") {
                // The length is announced so the downloader can report percentages.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            } else {
                // A length of -1 sends headers with no body.
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
        dir = Files.createTempDirectory("downloads").toFile()
    }

    @After
    fun stop() {
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun downloadWritesTheFileAndReportsProgressThenCompletion() = runBlocking {
        val target = File(dir, "wallpaper.jpg")
        val percents = mutableListOf<Int>()
        var completed = 0
        val errors = mutableListOf<String>()
        // The space is written raw; the server only answers "%20", so success shows the downloader
        // encodes it.
        CodecUtils().download("$base/media/a b.jpg", target.path, { completed++ }, { percents += it }, { errors += it })
        assertEquals(listOf<String>(), errors)
        assertEquals(1, completed)
        assertArrayEquals(body, target.readBytes())
        // Progress must end at 100 percent.
        assertEquals(100, percents.last())
    }

    @Test
    fun failedDownloadReportsTheErrorAndLeavesNoFile() = runBlocking {
        val target = File(dir, "missing.jpg")
        var completed = 0
        val errors = mutableListOf<String>()
        CodecUtils().download("$base/media/missing.jpg", target.path, { completed++ }, { }, { errors += it })
        assertEquals(0, completed)
        // The error text is the fixed prefix followed by the full URL.
        assertEquals(listOf("Failed to download file: $base/media/missing.jpg"), errors)
        // A failed download leaves no file behind, not even an empty one.
        assertFalse(target.exists())
    }

    @Test
    fun batchDownloadWritesTheFileAndSkipsOneAlreadyThere() = runBlocking {
        val target = File(dir, "first.jpg")
        val progress = mutableListOf<Float>()
        val client = HttpClient(OkHttp)
        try {
            // This overload reports progress as a fraction, ending at 1.0.
            CodecUtils().download(client, "$base/media/a b.jpg", target.path) { progress += it }
            assertArrayEquals(body, target.readBytes())
            assertEquals(1.0f, progress.last())
            // The same path again is taken as downloaded: full progress and no request.
            progress.clear()
            CodecUtils().download(client, "$base/media/a b.jpg", target.path) { progress += it }
            assertEquals(listOf(1.0f), progress)
            // One request over both calls: the second found the file and did not fetch.
            assertEquals(1, requests.get())
            assertTrue(target.length() == body.size.toLong())
        } finally {
            // Closed in finally so a failed assertion still releases the client.
            client.close()
        }
    }
}
