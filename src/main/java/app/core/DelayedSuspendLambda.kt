package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine block that only waits 100 ms and then completes.
val DelayedSuspendLambda: suspend CoroutineScope.() -> Unit = {
    delay(100L)
}
