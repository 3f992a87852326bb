/*
 * Suspends until the slot's deferred session completes and returns it, possibly null.
 */
package app.wallpaper.listeners

internal suspend fun AdSlot.consentWait(): AdSession? = sessionDeferred.await()
