/*
 * Holds one PerfLogger, taken from PerfLogger.getInstance() once when the class is first
 * initialized.
 */
package perf.injection;

import app.media.PerfLogger;

import loggers.LoggerProvider;

public final class LoggerModule implements LoggerProvider {
   public static final PerfLogger logger;

   static {
      PerfLogger instance = PerfLogger.getInstance();
      logger = instance;
   }
}
