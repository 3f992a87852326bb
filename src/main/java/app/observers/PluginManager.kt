/*
 * Keeps a shared list of registered ErrorListener modules and two Activity references, each stored
 * through the AppHolder delegate. Callers read an activity through getActivity or getMainActivity.
 * Both skip any activity that is finishing or destroyed. registerModule adds a module and attaches
 * it with the app context, so debugEnabled must be set first for the module to also get
 * onAppInitialized.
 */
package app.observers

import android.app.Activity
import app.analytics.Logger
import app.ads.AppContextHolder
import app.observers.WeakRefProperty as AppHolder
import timber.log.Timber
import java.util.Collections

/**
 * Plugin service that keeps the registered modules
 * and the current [android.app.Activity] instances
 * */
object PluginManager {
    val log: Timber.Tree by Logger("HakiLifecycleOwner")

    var _activity: Activity? by AppHolder(27)
    /**
     * Collections.synchronizedList guards single calls like add, but callers iterating it must
     * synchronize on the list themselves.
     */
    @JvmField
    val modules: MutableList<ErrorListener> =
        Collections.synchronizedList(ArrayList())
    val lifecycleObserver = ObserverDispatcher()
    var _mainActivity: Activity? by AppHolder(27)

    @JvmField
    var debugEnabled: Boolean = false

    fun getActivity(): Activity? {
        // A usable main activity wins, otherwise _activity is used if it is usable, otherwise the
        // result is null.
        return getMainActivity() ?: _activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }
    }

    fun getMainActivity(): Activity? {
        return _mainActivity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }
    }

    fun registerModule(module: ErrorListener) {
        Timber.d("Plugin new module: $module")
        modules.add(module)
        module.onHandlerAttached(AppContextHolder.getAppContext(), this)
        if (debugEnabled) {
            module.onAppInitialized(AppContextHolder.getAppContext())
        }
    }
}
