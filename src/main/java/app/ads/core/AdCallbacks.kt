package app.ads.core

/**
 * The empty default blocks of the tracking decorator (no listener hooks, no extra event
 * params). The kind is the merged-lambda index and is unused.
 */
class AdCallbacks(private val kind: Int) : (Any?) -> Unit {
    /**
     * Accepts any value and does nothing, whatever kind was given.
     */
    override fun invoke(value: Any?) {}
}
