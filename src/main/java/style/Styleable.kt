package style

/** A native ad asset view that takes the HakiAdView's native styles. */
interface Styleable {
    /**
     * Implementations apply the enclosing ad view's current native styles to themselves.
     */
    fun applyStyle()
}
