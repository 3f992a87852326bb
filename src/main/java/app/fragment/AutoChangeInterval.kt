package app.fragment

/** The intervals the auto changer offers, in the order of its dropdown; WorkManager repeats no sooner than 15 minutes. */
enum class AutoChangeInterval(val title: String, @JvmField val millis: Long) {
    /**
     * Each millis value is minutes × 60,000. For example, 15 × 60,000 = 900,000.
     */
    _15_MINUTES("15 minutes", 900_000L),
    _30_MINUTES("30 minutes", 1_800_000L),
    _1_HOUR("1 hour", 3_600_000L),
    _6_HOURS("6 hours", 21_600_000L),
    _12_HOURS("12 hours", 43_200_000L),
    _1_DAY("1 day", 86_400_000L);

    companion object {
        /**
         * JvmField lets Java read ENTRIES as a static field of the enum.
         */
        @JvmField
        val ENTRIES = entries
    }
}

/** The name the screen gives the intervals. */
typealias AutoChangerIntervalModel = AutoChangeInterval
