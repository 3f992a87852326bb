/*
 * Holds process-wide state for the ad code: a mutable static Context that the logging, analytics
 * and ad helpers read, and a coroutine-scope factory.
 */
package app.ads;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The app's own static holder: the application Context that HakiInitializer sets, and the scope
 * ad slots load in.
 */
public final class AppStatics {
    public static Context context;

    private AppStatics() {
    }

    public static CoroutineScope newScope() {
        // Each call builds a new scope on the main dispatcher, and its SupervisorJob keeps one
        // failed child from cancelling the others.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    }
}
