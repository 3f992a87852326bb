package core

import android.app.Application
import android.content.Intent
import android.os.Process
import android.util.Log

/**
 * The process-wide handler of uncaught exceptions: it opens HakiCrashHandlerActivity with the stack
 * trace (extra com.android.haki.EXTRA_STACK_TRACE) in a new task, then ends the process.
 */
object HakiUncaughtExceptionHandler {
    const val EXTRA_STACK_TRACE = "com.android.haki.EXTRA_STACK_TRACE"

    @JvmStatic
    fun initialize(application: Application?) {
        // A null application installs no handler.
        val app = application ?: return
        // Replaces any earlier default handler without calling it.
        Thread.setDefaultUncaughtExceptionHandler { _, error ->
            try {
                // The activity is named by string, so renaming it makes the launch fail. The
                // process still ends.
                app.startActivity(
                    Intent().setClassName(app, "com.android.haki.system.HakiCrashHandlerActivity")
                        .putExtra(EXTRA_STACK_TRACE, Log.getStackTraceString(error))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } finally {
                // Runs even when the launch throws, so the process never continues after an
                // uncaught exception.
                Process.killProcess(Process.myPid())
            }
        }
    }
}
