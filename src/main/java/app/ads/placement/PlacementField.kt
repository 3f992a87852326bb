/*
 * Only the two methods below change the value.
 */
package app.ads.placement

/**
 * One setting of a placement: starts at its default, takes the value the ad call gives (init), then the last
 * non-null of the local, primary-remote and per-placement remote configs (update).
 */
class PlacementField<T>(private val default: T) {
    var value: T = default
        private set

    fun init(initial: T?) {
        value = initial ?: default
    }

    fun update(local: T?, primary: T?, remote: T?) {
        // Remote beats primary, and primary beats local. When all three are null the current value
        // stays: init(5), then update(7, null, null) gives 7, and a later update(null, null, null)
        // keeps 7.
        value = remote ?: primary ?: local ?: value
    }

    override fun toString(): String = value.toString()
}
