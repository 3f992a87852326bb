package com.wp3

import app.di2.ConcurrencyLimits
import org.junit.rules.ExternalResource
import stubs.server.ContentServer

/**
 * Runs the content server stand-in around a test. The app builds its content URL once per process
 * (ConcurrencyLimits); when an earlier test has fixed it, the server takes that URL's port.
 */
class ContentServerRule : ExternalResource() {
    lateinit var server: ContentServer

    override fun before() {
        val port = if (ConcurrencyLimits.cpuLimit.isInitialized()) (ConcurrencyLimits.cpuLimit.value as String).substringAfterLast(':').toInt() else 0
        server = ContentServer(port, ContentServer.DEFAULT_KEY).also { it.start() }
        // The property holds the actual port so the app picks it up when it builds its URL later.
        System.setProperty("content.port", server.port().toString())
    }

    override fun after() {
        server.stop()
        System.clearProperty("content.port")
    }
}
