package app.wallpaper.listeners

/**
 * The load hook of one slot: keeps the session the load ended with, marks the slot loaded and
 * wakes whoever waits on it.
 */
class ModelVisitor(private val slot: AdSlot, private val pool: AdSlotPool) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        slot.session = session
        if (session.isLoaded) {
            slot.loadedTime = System.currentTimeMillis()
        }
        slot.isLoading.set(false)
        slot.sessionDeferred.complete(session)
    }

    override fun toString() = "ModelVisitor($pool)"
}
