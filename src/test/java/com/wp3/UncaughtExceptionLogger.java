package com.wp3;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: gives the test JVM a default handler that prints an uncaught background-thread
 * error, as a plain JVM does. Firebase Crashlytics wraps the default handler and ends the process
 * (System.exit) when it finds none, which would end the whole test run on the first such error.
 */
public class UncaughtExceptionLogger extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // Installed when the run starts, before any test creates the application. A Crashlytics
        // setup during a test then finds this handler to wrap.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
