package haki.config

import app.analytics.Logger
import java.util.concurrent.atomic.AtomicBoolean

object HakiEnvironment {
    val log by Logger("HakiEnvironment")

    /**
     * Starts false; being atomic lets concurrent callers test and set it safely.
     */
    val initialized = AtomicBoolean(false)

    /** Debug mode: debuggable builds and the debug panel turn it on. */
    val isDebugEnabled = AtomicBoolean(false)
}
