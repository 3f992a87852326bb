package app.core

/** Network availability as NetworkChecker reports it: INITIAL, then Available or Unavailable. */
abstract class AppState {
    /** Before the first check. */
    object INITIAL : AppState() {
        /**
         * Gives a readable name in logs instead of the default object toString.
         */
        override fun toString() = "INITIAL"
    }
}
