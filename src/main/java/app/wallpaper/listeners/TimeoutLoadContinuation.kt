package app.wallpaper.listeners

import app.scheduler.ActionCallback

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun loadWithTimeout(timeoutMs: Long, request: AdRequest, manager: ActionCallback<AdSession>, session: AdLoader) {
               // If no session arrives within the timeout, the caller gets a new session marked
               // TIMEOUT instead of null, so it is always called exactly once.
               val result = withTimeoutOrNull(timeoutMs) { session.consentWait() }
                              ?: AdSession(request).apply { status = SessionStatus.TIMEOUT }
               manager.invoke(result)
}
