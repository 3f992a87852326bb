// Stand-in for the AndroidRemoteDebugger library (JitPack only, not on Maven Central): keeps the log lines
// it is given in memory, where the library would serve them to its web page.
package zerobranch.androidremotedebugger;

import java.util.ArrayList;
import java.util.List;

import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class AndroidRemoteDebugger {
    private AndroidRemoteDebugger() {
    }

    public static final class Log {
        private static final int MAX_LINES = 500;
        private static final List<String> LINES = new ArrayList<>();

        private Log() {
        }

        public static synchronized void log(LogLevel level, String tag, String message, Throwable throwable) {
            if (LINES.size() == MAX_LINES) {
                LINES.remove(0);
            }
            LINES.add(level + " " + tag + ": " + message + (throwable != null ? " " + throwable : ""));
        }

        public static synchronized List<String> lines() {
            return new ArrayList<>(LINES);
        }
    }
}
