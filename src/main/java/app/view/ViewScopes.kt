package app.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/** Scopes tied to a view. */
object ViewScopes {
    /** The lifecycle scope of the view's owner, else a main-thread scope. */
    @JvmStatic
    fun lifecycleScopeOf(view: View): CoroutineScope =
        view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
}
