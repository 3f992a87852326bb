package com.bumptech.glide;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's own holder that R8 moved into Glide's package (not a Glide class): the application
 * Context that HakiInitializer sets, and the scope ad slots load in.
 */
public final class c_2 {
    /**
     * Null until set. AppPrefs.init fills it only while it is still null.
     */
    public static Context b;

    private c_2() {
    }

    public static CoroutineScope a() {
        // Each call makes a new scope on the main thread. SupervisorJob keeps one failing child
        // from cancelling the others.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }
}
