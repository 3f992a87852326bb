package M2

/** A native ad asset view that re-applies its HakiAdView's native styles (name as R8 left it). */
interface Refreshable {
    /**
     * Takes no arguments, so each implementing view must find the styles it re-applies on its own.
     */
    fun refresh()
}
