package util

import android.view.View
import app.view.onAttached
import app.view.onDetached

/**
 * Native ad view helpers.
 */
object NativeViewUtil {
    /** Runs [action] when [view] leaves its window. */
    @JvmStatic
    fun attachAction(view: View, action: () -> Unit) = view.onDetached(action)

    /** Runs [action] with [view] each time it is attached to a window. */
    @JvmStatic
    fun bindAction(view: View, action: (View) -> Any?) = view.onAttached { action(view) }

    /** Runs [action] with [view] each time it leaves its window. */
    @JvmStatic
    fun bindDetachAction(view: View, action: (View) -> Any?) = view.onDetached { action(view) }
}
