// Stand-in for the AndroidRemoteDebugger library (JitPack only, not on Maven Central): keeps the log lines
// it is given in memory, where the library would serve them to its web page; its server's start and stop
// only record whether it runs, and on which port.
package zerobranch.androidremotedebugger;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class AndroidRemoteDebugger {
    private static AndroidRemoteDebugger running;
    private final int port;

    private AndroidRemoteDebugger(int port) {
        this.port = port;
    }

    public static synchronized void init(AndroidRemoteDebugger debugger) {
        running = debugger;
    }

    public static synchronized void stop() {
        running = null;
    }

    public static synchronized boolean isEnable() {
        return running != null;
    }

    /** The running server's port, or -1. */
    public static synchronized int port() {
        return running != null ? running.port : -1;
    }

    public static final class Builder {
        private int port = 9393;

        public Builder(Context context) {
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public AndroidRemoteDebugger build() {
            return new AndroidRemoteDebugger(port);
        }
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
