/*
 * Lazily created logging singleton that writes debug, warning, error and info lines under one
 * fixed tag, but only while enabled is true. Since enabled starts false, every call does nothing
 * until it is switched on. Building the instance also creates or fetches the shared MediaFactory,
 * under a lock on that class.
 */
package app.media;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
    /**
     * Volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    public static volatile PerfLogger instance;
    public boolean enabled = false;
    public final MediaFactory logger;

    public PerfLogger() {
        MediaFactory factory;
        synchronized (MediaFactory.class) {
            if (MediaFactory.instance == null) {
                MediaFactory.instance = new MediaFactory();
            }
            factory = MediaFactory.instance;
        }
        logger = factory;
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String msg) {
        if (this.enabled) {
            Log.d("FirebasePerformance", msg);
        }
    }

    public void debugFormat(String msg, Object... args) {
        if (this.enabled) {
            // Formatting uses Locale.ENGLISH, so numbers print the same under every device locale,
            // and it is skipped entirely while logging is disabled.
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, msg, args));
        }
    }

    public void warn(String msg) {
        if (this.enabled) {
            Log.w("FirebasePerformance", msg);
        }
    }

    public void warnFormat(String msg, Object... args) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, msg, args));
        }
    }

    public void errorFormat(String msg, Object... args) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, msg, args));
        }
    }

    public void infoFormat(String msg, Object... args) {
        if (this.enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, msg, args));
        }
    }
}
