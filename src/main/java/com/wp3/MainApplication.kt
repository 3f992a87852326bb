package com.wp3

import android.content.Context

import app.di2.InjectingApplication
import app.di2.MainActivityDelegates

/**
 * The application process: its DI graph comes from InjectingApplication, the ad layer from
 * AdsApplication; HakiContentProviderInitializer has run HakiInitializer before onCreate.
 */
class MainApplication : InjectingApplication() {
    init {
        // Set in the constructor, so it is available before onCreate. It is never cleared.
        instance = this
    }

    companion object {
        /** The running application, set when Android creates it. */
        @JvmField
        var instance: MainApplication? = null

        /** Set by HakiInitializer. */
        @JvmField
        var appContext: Context? = null

        /** Holds the MainActivity that is alive, kept up to date by ActivityTracker. */
        @JvmField
        val delegates = MainActivityDelegates()

        /**
         * Gives Java callers a static getter. It is null while no MainActivity is alive.
         */
        @JvmStatic
        val mainActivity: MainActivity?
            get() = delegates.mainActivity
    }
}
