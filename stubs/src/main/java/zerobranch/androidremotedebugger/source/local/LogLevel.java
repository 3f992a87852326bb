// Stand-in for the AndroidRemoteDebugger library's log level (JitPack only, not on Maven Central).
package zerobranch.androidremotedebugger.source.local;

/** A log level and the android.util.Log priority it stands for. */
public enum LogLevel {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
