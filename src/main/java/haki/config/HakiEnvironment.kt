package haki.config

import app.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

object HakiEnvironment {
    private val log by Logger("HakiEnvironment")

    /**
     * Starts false; being atomic lets concurrent callers test and set it safely.
     */
    val initialized = AtomicBoolean(false)
}
