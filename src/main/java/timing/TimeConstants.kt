package timing

import java.time.Duration

/** Time spans the app's schedules share. */
object TimeConstants {
    /** The window at the end of each auto-changer period in which the change may run (WorkManager's shortest period). */
    @JvmStatic
    fun flexInterval(): Duration = Duration.ofMinutes(15)
}
